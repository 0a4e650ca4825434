// Stand-in for Bukkit's API.
package org.bukkit.command;

import java.util.Arrays;

public class CommandSender {
	public final String name;
	final String[] permissions;

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		System.out.println(name + " <- " + message);
	}

	public boolean hasPermission(String permission) {
		// Matches only the exact list given, while Bukkit also grants permissions to ops and by
		// defaults.
		return Arrays.asList(permissions).contains(permission);
	}
}
