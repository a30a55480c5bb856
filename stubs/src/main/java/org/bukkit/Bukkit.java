// Stand-in for the Minecraft server: the static door to the running server.
package org.bukkit;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;

public class Bukkit {

	/**
	 * Gives the server itself, not a PluginManager as in Bukkit.
	 */
	public static CraftServer getPluginManager() {
		return CraftServer.current;
	}
}
