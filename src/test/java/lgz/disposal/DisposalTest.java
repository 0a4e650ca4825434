/*
 * Runs the stub server's scripted session against the plugin that plugin.yml names. It captures
 * everything printed and compares it with the exact expected transcript, section signs included.
 */
package lgz.disposal;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

public class DisposalTest {
	@Test
	public void serverPlaysOneSession() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8 make sure every println is captured and that the section-sign colour
		// codes decode unchanged before the comparison.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Server.main(new String[0]);
		System.setOut(out);
		// These are the sign lines after the admin created the sign, joined by '|' the same way
		// main prints them.
		String madeSign = "\u00a71[Disposal]|Right-click|to throw|items away";
		assertEquals(String.join(System.lineSeparator(),
				"CONSOLE <- \u00a7cPlayers only.",
				"Guest <- \u00a7cNo permission.",
				"Admin opens \u00a78Disposal, 54 slots",
				"Admin <- \u00a7aDisposal opened.",
				"Admin <- \u00a7cUsage: /disposal",
				"Guest breaks [disposal]|||",
				"Admin <- \u00a7aSign created.",
				"Admin opens \u00a78Disposal, 54 slots",
				"Admin <- \u00a7aDisposal opened.",
				"Admin <- \u00a7aSign destroyed.",
				"Admin breaks " + madeSign,
				"Guest <- \u00a7cNo permission.",
				"Guest <- \u00a7cNo permission.",
				"Guest may not break " + madeSign,
				""), printed.toString("UTF-8"));
	}
}
