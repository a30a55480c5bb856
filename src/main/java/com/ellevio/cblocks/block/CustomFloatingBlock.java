/*
 * Builds one floating block from a falling block and an invisible shulker hitbox, each riding its
 * own armor stand.
 */
package com.ellevio.cblocks.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class CustomFloatingBlock {
	
	private FloatingArmorStand stand_block;
	private FloatingArmorStand stand_hitbox;
	
	public CustomFloatingBlock(Location loc, Material mat, byte data) {
		FloatingBlock block = new FloatingBlock(loc, mat, data);
		FloatingShulker shulker = new FloatingShulker(loc);
		// Block and shulker spawn first at the given height; this then shifts the caller's
		// location 1.4 down for both stands.
		loc.subtract(0.0d, 1.4d, 0.0d);
		this.stand_hitbox = new FloatingArmorStand(loc);
		this.stand_hitbox.getBukkitEntity().setPassenger(shulker.getNMS().getBukkitEntity());
		this.stand_block = new FloatingArmorStand(loc);
		this.stand_block.getBukkitEntity().setPassenger(block.getBukkitEntity());
	}
	
	public FloatingArmorStand getArmorStandBlock() {
		return this.stand_block;
	}
	
	public FloatingArmorStand getArmorStandHitbox() {
		return this.stand_hitbox;
	}
	
}
