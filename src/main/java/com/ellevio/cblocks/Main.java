/*
 * Boots the plugin: stores itself as the shared instance, sends the four ub commands to one
 * executor and registers the block listener.
 */
package com.ellevio.cblocks;

import com.ellevio.cblocks.block.CustomFloatingBlock;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Presence of a key means build mode; its value is that player's latest floating block, or
	 * null before one exists.
	 */
	public static final HashMap<Player, CustomFloatingBlock> buildPerms = new HashMap<>();
	private static Main instance;
	private CommandExecutor exec;
	
	public static Main instance() {
		return Main.instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		exec = new TestExecutor();
		getCommand("ubspawn").setExecutor(exec);
		getCommand("ubtoggle").setExecutor(exec);
		getCommand("ubmove").setExecutor(exec);
		getCommand("ubusage").setExecutor(exec);
		Bukkit.getPluginManager().registerEvents(new SelectBlockListener(), this);
	}
}
