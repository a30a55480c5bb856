/*
 * Static helpers that spawn floating blocks with fixed offsets, look up and remove their entities,
 * and move a player's latest block by respawning it.
 */
package com.ellevio.cblocks.block;

import com.ellevio.cblocks.Main;

import java.util.Collection;
import java.util.Optional;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.entity.Shulker;
import org.bukkit.util.Vector;

public class BlockCollection {

	private BlockCollection() {}
	
	public static CustomFloatingBlock newBlock(Location location, Material material, byte data) {
		return newBlock(location, material, data, 0);
	}

	public static CustomFloatingBlock newBlock(Location location, Material material, byte data, float yaw) {
		// Mutates the caller's location: centers it in the block column and lowers it by 1, so
		// /ubspawn 12 64.5 20 puts the block at 12.5 / 63.5 / 20.5.
		Location loc = location.add(0.5, -1.0, 0.5);
		loc.setYaw(yaw);
		return new CustomFloatingBlock(loc, material, data);
	}
	
	public static CustomFloatingBlock newBlock(Block block) {
		// The +1 cancels the -1 above, so the copy sits at the placed block's height.
		return BlockCollection.newBlock(block.getLocation().add(0, 1, 0), block.getType(), block.getData());
	}
	
	public static Optional<Shulker> getByShulker(Shulker shulker) {
		// Searches the latest blocks of all build-mode players for a hitbox stand carrying this
		// shulker; empty if none does.
		return Main.buildPerms.values().stream().filter(cfb -> cfb != null).map(cfb -> cfb.getArmorStandHitbox().getBukkitEntity().getPassenger()).filter(s -> s == shulker).map(Shulker.class::cast).findAny();
	}
	
	public static void removeAt(Location loc) {
		Collection<Entity> entities = loc.getWorld().getNearbyEntities(loc, 0.1, 0.1d, 0.1d);
		entities.stream().filter(new CustomEntityFilter()).forEach(Entity::remove);
	}
	
	public static void moveBy(Player player, CustomFloatingBlock cfb, Vector vec) {
		Main.buildPerms.values().remove(cfb);
		
		// Undoes the spawn offsets (+0.5, -1, +0.5, then -1.4 for the stands) so newBlock receives
		// the original spot plus vec.
		Location loc = cfb.getArmorStandBlock().getBukkitEntity().getLocation().add(vec).add(-0.5, 2.4, -0.5);
		ArmorStand stand = cfb.getArmorStandBlock().getBukkitEntity();
		Entity e = stand.getPassenger();
		Material m = ((FallingBlock) e).getMaterial();
		byte data = ((FallingBlock) e).getBlockData();
		stand.eject();
		e.remove();
		stand.remove();
		
		stand = cfb.getArmorStandHitbox().getBukkitEntity();
		e = stand.getPassenger();
		stand.eject();
		// null once a right click removed the hitbox
		if (e != null) e.remove();
		stand.remove();
		
		Main.buildPerms.put(player, newBlock(loc, m, data));
	}
}
