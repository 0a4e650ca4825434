/*
 * Gives players an empty disposal inventory, opened either by the disposal command or by
 * right-clicking a sign whose first line matches the configured first sign line. Event handlers
 * turn a sign typed with the configured trigger text into a disposal sign, and guard breaking and
 * using such signs with permissions. All messages and sign texts are read from the config, with
 * '&' colour codes, into fields when the plugin object is constructed, and nothing shown reads
 * them again.
 */
package lgz.disposal;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("deprecation")
public class Disposal extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		getLogger().info("Developed by ExampleDev, plugin page is on SpigotMC.org.");
		getLogger().info("Loading config...");
		// Generating config
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		// A missing key reads as 0.0, so it also triggers the warning; loading continues either
		// way.
		if (getConfig().getDouble("version") != 1.0) {
			// The codes below called warning(s):
			getLogger().severe(" ");
			getLogger().severe("--------------------------------");
			getLogger().severe("Please update your config to version 1.0!");
			getLogger().severe("Failing to do so may cause errors.");
			getLogger().severe("--------------------------------");
			getLogger().severe(" ");
		}
		getLogger().info("Registering events...");
		// This instance is the listener, so the three @EventHandler methods below receive their
		// events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("Loaded succesfully!");
	}
	
	String disposalInvTitle = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.disposalInvTitle"));
	String disposalOpened = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.disposalOpened"));
	String noPermission = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.noPermission"));
	String playersOnly = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.playersOnly"));
	String signCreated = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.signCreated"));
	String signDestroyed = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.signDestroyed"));
	String usage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.usage"));
	String sign = ChatColor.translateAlternateColorCodes('&', getConfig().getString("signs.sign"));
	String signLine1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("signs.signLine1"));
	String signLine2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("signs.signLine2"));
	String signLine3 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("signs.signLine3"));
	String signLine4 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("signs.signLine4"));
	
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// The trigger text is matched without regard to case against the first line as the player
		// typed it.
		if (e.getLine(0).equalsIgnoreCase(sign)) {
			// Without permission, the sign keeps the typed text and no message is sent.
			if (e.getPlayer().hasPermission("disposal.signs.create")) {
				e.getPlayer().sendMessage(color(signCreated));
				e.setLine(0, signLine1);
				e.setLine(1, signLine2);
				e.setLine(2, signLine3);
				e.setLine(3, signLine4);
			}
		}
	}
	
	@EventHandler
	public void signDestroy(BlockBreakEvent e) {
		// Only these two sign materials are checked, which makes the cast of the block state to
		// Sign below valid.
		if (e.getBlock().getType() == Material.SIGN || e.getBlock().getType() == Material.WALL_SIGN) {
			Block block = e.getBlock();
			Sign sign = (Sign) block.getState();
			String[] ln = sign.getLines();
			// Disposal signs are recognised by their first line equalling signLine1, the text
			// written when the sign was created.
			if (ln[0].equalsIgnoreCase(this.signLine1)) {
				if (!e.getPlayer().hasPermission("disposal.signs.destroy")) {
					e.getPlayer().sendMessage(color(noPermission));
					// Cancelling the break leaves the sign in place.
					e.setCancelled(true);
					return;
				}
				e.getPlayer().sendMessage(color(signDestroyed));
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		// The instanceof check guards the cast on the next line.
		if (e.getClickedBlock().getState() instanceof Sign) {
			Player p = e.getPlayer();
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(0).equalsIgnoreCase(signLine1)) {
				if (!p.hasPermission("disposal.signs.use")) {
					p.sendMessage(color(noPermission));
					return;
				}
				openDisposal(p);
			}
		}
	}
	
	public void openDisposal(Player p) {
		// A new 54-slot inventory (six rows) is created on every call, and no reference to it is
		// kept, so its contents are not stored anywhere by this code.
		Inventory disposalInv = Bukkit.getServer().createInventory(p, 54, color(disposalInvTitle));
		p.openInventory(disposalInv);
		p.sendMessage(color(disposalOpened));
	}
	
	/**
	 * Returns true for every disposal invocation, including refusals, so that Bukkit does not
	 * print its own usage text; false for any other command.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("disposal")) {
			if (!(s instanceof Player)) {
				s.sendMessage(color(playersOnly));
				return true;
			}
			if (!(s.hasPermission("disposal.command"))) {
				s.sendMessage(color(noPermission));
				return true;
			}
			// Any argument at all leads to the usage message instead of opening the inventory.
			if (args.length == 0) {
				openDisposal((Player) s);
				return true;
			}
			s.sendMessage(color(usage));
			return true;
		}
		return false;
	}
	
	public String color(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
}
