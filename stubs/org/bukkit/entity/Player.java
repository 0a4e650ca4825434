// Stand-in for Bukkit's API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	public Player(String name, String... permissions) {
		super(name, permissions);
	}

	public void openInventory(Inventory inventory) {
		// Only prints the inventory, while Bukkit opens a view and returns it.
		System.out.println(name + " opens " + inventory.title + ", " + inventory.size + " slots");
	}
}
