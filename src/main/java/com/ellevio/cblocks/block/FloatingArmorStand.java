/*
 * Spawns one armor stand when built and keeps it, so each wrapper stands for one entity, handed
 * out through getBukkitEntity.
 */
package com.ellevio.cblocks.block;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class FloatingArmorStand {

	private ArmorStand stand;
	
	/**
	 * Spawns an armor stand that stays in place and carries a passenger: no gravity, invisible,
	 * and invulnerable.
	 */
	public FloatingArmorStand(Location location) {
		// Needs a location with a world; the stand joins the world before its flags are set.
		ArmorStand stand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
		stand.setGravity(false);
		stand.setVisible(false);
		stand.setInvulnerable(true);
		this.stand = stand;
	}
	
	public ArmorStand getBukkitEntity() {
		return this.stand;
	}
}
