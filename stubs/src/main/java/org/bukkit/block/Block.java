// Stand-in for the Minecraft server: a block at a place in a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Type and data are fixed here; Bukkit's Block reads the world.
 */
public class Block {

	private final Location location;
	private final Material type;
	private final byte data;

	public Block(Location location, Material type, byte data) {
		this.location = location;
		this.type = type;
		this.data = data;
	}

	public Location getLocation() {
		return this.location.clone();
	}

	public Material getType() {
		return this.type;
	}

	public byte getData() {
		return this.data;
	}
}
