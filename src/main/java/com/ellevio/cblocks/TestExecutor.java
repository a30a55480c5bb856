/*
 * Handles the plugin's four commands for players: /ubtoggle switches an op in or out of build mode
 * and first starts the keep-alive task, /ubspawn and /ubmove create or shift a floating block and
 * store it as the player's latest, and /ubusage prints help. Any other label or a non-player
 * sender returns false.
 */
package com.ellevio.cblocks;

import com.ellevio.cblocks.block.BlockCollection;
import com.ellevio.cblocks.block.CustomFloatingBlock;

import java.math.BigInteger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftFallingSand;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class TestExecutor implements CommandExecutor {

	/**
	 * Guards keepAlive so the repeating task is scheduled only once per executor.
	 */
	private boolean init = false;
	
	@Override

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("ubspawn") && sender instanceof Player) {
			Player player = (Player) sender;
			// Only players in build mode may spawn; a null map value still counts.
			if (Main.buildPerms.keySet().contains(player)) {
				Location loc = null;
				Material material= null;
				byte data = 0;
				try {
					// Missing or non-numeric arguments throw here and fall into the catch below,
					// which reports invalid usage.
					double x = Double.parseDouble(args[0]);
					double y = Double.parseDouble(args[1]);
					double z = Double.parseDouble(args[2]);
					material = Material.matchMaterial(args[3].toUpperCase());
					// throws for an unknown material
					material.getClass();
					try {
						if (args.length == 5) {
							// Takes the first byte of the two's-complement array: 0 to 127 map to
							// themselves, while 128 gives [0, -128] and thus 0. A bad fifth
							// argument leaves data at 0.
							data = BigInteger.valueOf(Integer.parseInt(args[4])).toByteArray()[0];
						}
					} catch (Exception e) {}
					
					loc = new Location(player.getLocation().getWorld(), x, y, z);
				} catch (Exception e) {
					player.sendMessage(ChatColor.RED + "Invalid usage!");
					return false;
				}
				loc.setDirection(new Vector(1, 0, 0));
				// A clone is passed because newBlock shifts the location it gets, and loc is still
				// used for the message below.
				CustomFloatingBlock cfb = BlockCollection.newBlock(loc.clone(), material, data);
				
				Main.buildPerms.put(player, cfb);
				
				player.sendMessage(String.format(ChatColor.YELLOW + "Placed custom block at %.1f / %.1f / %.1f", loc.getX(), loc.getY(), loc.getZ()));
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permission! Do /ubtoggle.");
			}
			return true;
		} 
		
		if (label.equalsIgnoreCase("ubtoggle") && sender instanceof Player) {
			Player player = (Player) sender;
			// The keep-alive task only scans the world of the player who first runs /ubtoggle.
			if (!init) {
				keepAlive(player.getWorld());
				init = true;
			}
			// Non-ops get no reply and the command still returns true.
			if (player.isOp()) {
				// Toggles by key presence: removing the key ends build mode and drops the latest
				// block reference; putting null starts it with none.
				if (Main.buildPerms.keySet().contains(player)) {
					Main.buildPerms.remove(player);
					player.sendMessage(ChatColor.YELLOW + "Build Mode: " + ChatColor.RED + "OFF");
				} else {
					Main.buildPerms.put(player, null);
					player.sendMessage(ChatColor.YELLOW + "Build Mode: " + ChatColor.GREEN + "ON");
				}
			} 
			return true;
		}
		
		if (label.equalsIgnoreCase("ubmove") && sender instanceof Player) {
			Player player = (Player) sender;
			
			if (player.isOp()) {
				// Non-null means the player is in build mode and has a latest block, so /ubspawn
				// or a placement must come first.
				if (Main.buildPerms.get(player) != null) {
					Vector vec = null;
					try {
						double x = Double.parseDouble(args[0]);
						double y = Double.parseDouble(args[1]);
						double z = Double.parseDouble(args[2]);
						vec = new Vector(x, y, z);
						// Exceptions from the move itself also end in the invalid-usage reply.
						BlockCollection.moveBy(player, Main.buildPerms.get(player), vec);
					} catch (Exception e) {
						player.sendMessage(ChatColor.RED + "Invalid usage!");
						return false;
					}
				} else {
					player.sendMessage(ChatColor.RED + "Unsuccessful. No perms or no recent block.");
				}
			}
			
			return true;
		}
		
		if (label.equalsIgnoreCase("ubusage") && sender instanceof Player) {
			printHelp(sender);
			return true;
		}
		
		return false;
	}

	private void printHelp(CommandSender sender) {
		StringBuilder builder = new StringBuilder();
		builder.append(" \n");
		builder.append(ChatColor.YELLOW.toString() + ChatColor.BOLD + "                Unbound Blocks Help\n");
		builder.append(" \n");
		builder.append(ChatColor.GOLD + "Build Permission\n");
		builder.append(ChatColor.GRAY + " Do /ubtoggle to be able to build. You need to be op.\n");
		builder.append(ChatColor.GRAY + " Every block you place will be placed as a floating block while in build mode.\n");
		builder.append(" \n");
		builder.append(ChatColor.GOLD + "Spawning Blocks\n");
		builder.append(ChatColor.GRAY + " Use /ubspawn <x> <y> <z> <id>\n");
		builder.append(ChatColor.GRAY + " or /ubspawn <x> <y> <z> <id> <data>\n");
		builder.append(ChatColor.GRAY + " Example: /ubspawn 12 64.5 20 sand \n");
		builder.append(" \n");
		builder.append(ChatColor.GOLD + "Moving Blocks\n");
		builder.append(ChatColor.GRAY + " Use /ubmove <x> <y> <z> to move the last block you have placed by these values.\n");
		builder.append(" \n");
		builder.append(ChatColor.GOLD + "Removing Blocks\n");
		builder.append(ChatColor.GRAY + " Right click in build mode to remove entities. The first click will delete the hitbox, the second one will remove the block.\n");
		builder.append(" \n");
		sender.sendMessage(builder.toString());
	}

	// Periodically resets the age of custom falling blocks so they never despawn
	private void keepAlive(World world) {
		// Runs first after 20 ticks, then every 2000 ticks, under the plugin instance.
		new BukkitRunnable() {
			
			public void run() {
				world.getEntitiesByClass(CraftFallingSand.class).forEach(entity -> {
					// Only falling blocks tagged by FloatingBlock are touched; other falling sand
					// keeps aging.
					if (entity.hasMetadata(Meta.FALLING_BLOCK)) {
						entity.getHandle().ticksLived = Integer.MIN_VALUE;
					}
				});
			}
			
		}.runTaskTimer(Main.instance(), 20, 2000);
	}
}
