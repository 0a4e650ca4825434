// Stand-in for Bukkit's server and plugin manager; main plays one session.
package org.bukkit;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.Sign;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Bukkit also runs private handlers, orders them by priority and logs a handler's
				// exception. Here only public handlers run, in listing order, and a handler's
				// exception ends the call.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public Inventory createInventory(Player owner, int size, String title) {
		// Any size is accepted here, while Bukkit rejects a size that is not a multiple of nine.
		return new Inventory(size, title);
	}

	public static void main(String[] args) throws Exception {
		String main = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"))).getString("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player guest = new Player("Guest");
		Player admin = new Player("Admin", "disposal.command", "disposal.signs.create", "disposal.signs.use", "disposal.signs.destroy");
		Command disposal = new Command("disposal");
		for (CommandSender sender : new CommandSender[] {new CommandSender("CONSOLE"), guest, admin}) {
			plugin.onCommand(sender, disposal, "disposal", new String[0]);
		}
		plugin.onCommand(admin, disposal, "disposal", new String[] {"open"});
		Sign sign = new Sign(Material.WALL_SIGN, "[disposal]", "", "", "");
		for (Player player : new Player[] {guest, admin, guest}) {
			Bukkit.getServer().callEvent(new SignChangeEvent(player, sign.getLines()));
			Bukkit.getServer().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
			BlockBreakEvent breakEvent = new BlockBreakEvent(sign, player);
			Bukkit.getServer().callEvent(breakEvent);
			System.out.println(player.name + (breakEvent.cancelled ? " may not break " : " breaks ") + String.join("|", sign.getLines()));
		}
	}
}
