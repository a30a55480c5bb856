/*
 * For build-mode players, right-clicking a tagged falling block or shulker removes it and the
 * armor stand it rides, and placing a block is cancelled and replaced by a floating copy that
 * becomes their latest block.
 */
package com.ellevio.cblocks;

import com.ellevio.cblocks.block.BlockCollection;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;

public class SelectBlockListener implements Listener {
	
	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		// The interact event fires once per hand; only the main hand counts, so one click removes
		// once.
		if (!event.getHand().equals(EquipmentSlot.HAND)) return;
		if (event.getRightClicked() == null) return;
		
		if (!Main.buildPerms.keySet().contains(player)) return;
		if (!event.getRightClicked().hasMetadata(Meta.FALLING_HITBOX) && !event.getRightClicked().hasMetadata(Meta.FALLING_BLOCK)) return;
		Entity e = null;
		if ((e = event.getRightClicked().getVehicle()) != null) {
			// remove the carrying armor stand as well
			e.eject();
			e.remove();
		}
		
		event.getRightClicked().remove();
		player.sendMessage(ChatColor.YELLOW + "Removed Custom Entity");
	}
	
	@EventHandler
	public void onBuild(BlockPlaceEvent event) {
		if (event.isCancelled() || !Main.buildPerms.containsKey(event.getPlayer())) return;
		
		// Cancelling keeps the real block out of the world; the floating copy reuses its type and
		// data.
		event.setCancelled(true);
		
		Main.buildPerms.put(event.getPlayer(), BlockCollection.newBlock(event.getBlock()));
	}
}
