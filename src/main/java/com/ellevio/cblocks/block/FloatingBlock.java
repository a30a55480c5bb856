/*
 * Spawns a gravity-free, invulnerable falling block that drops no item and is tagged so the
 * listener and keep-alive task can recognise it.
 */
package com.ellevio.cblocks.block;

import com.ellevio.cblocks.Main;
import com.ellevio.cblocks.Meta;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftFallingSand;
import org.bukkit.entity.FallingBlock;
import org.bukkit.metadata.FixedMetadataValue;

public class FloatingBlock {

	private FallingBlock block;
	
	public FloatingBlock(Location location, Material material, byte data) {
		FallingBlock block = location.getWorld().spawnFallingBlock(location, material, data);
		block.setGravity(false);
		block.setDropItem(false);
		block.setInvulnerable(true);
		// Its tick counter then starts at the lowest int, the same value keepAlive restores.
		block.setMetadata(Meta.FALLING_BLOCK, new FixedMetadataValue(Main.instance(), true));
		((CraftFallingSand) block).getHandle().ticksLived = Integer.MIN_VALUE;
		this.block = block;
	}
	
	public FallingBlock getBukkitEntity() {
		return this.block;
	}
}
