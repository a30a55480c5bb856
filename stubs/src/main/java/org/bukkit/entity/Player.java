// Stand-in for the Minecraft server: the one player, whose messages go to the server's output.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final Location location;
	private final List<String> messages;
	public boolean op;

	public Player(Location location, List<String> messages) {
		this.location = location;
		this.messages = messages;
	}

	public Location getLocation() {
		return this.location.clone();
	}

	public World getWorld() {
		return this.location.getWorld();
	}

	public boolean isOp() {
		return this.op;
	}

	@Override
	public void sendMessage(String message) {
		// Strips § colour codes from what it stores; Bukkit sends them to the client.
		this.messages.add(message.replaceAll("\u00a7.", ""));
	}
}
