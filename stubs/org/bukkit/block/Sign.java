// Stand-in for Bukkit's API.
package org.bukkit.block;

import org.bukkit.Material;

public class Sign extends Block {
	final String[] lines;

	public Sign(Material type, String... lines) {
		super(type);
		this.lines = lines;
	}

	public String[] getLines() {
		return lines;
	}

	public String getLine(int index) {
		return lines[index];
	}
}
