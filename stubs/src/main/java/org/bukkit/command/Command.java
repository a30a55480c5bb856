// Stand-in for the Minecraft server: a command of a plugin.
package org.bukkit.command;

public class Command {

	public final String usage;

	public Command(String usage) {
		this.usage = usage;
	}
}
