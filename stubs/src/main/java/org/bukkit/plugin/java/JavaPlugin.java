// Stand-in for the Minecraft server: the main class of a plugin.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return CraftServer.current.commands.get(name);
	}
}
