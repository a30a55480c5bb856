// Stand-in for the Minecraft server: the server's falling block, with its server entity.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.Entity;

import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;

public class CraftFallingSand extends FallingBlock {

	public CraftFallingSand(Material material, byte data) {
		super(material, data);
	}

	/**
	 * Returns a plain Entity, unlike CraftBukkit's EntityFallingBlock handle.
	 */
	public Entity getHandle() {
		return this.handle;
	}
}
