// Stand-in for the Minecraft server: the server's shulker, with its server entity.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityShulker;

import org.bukkit.entity.Shulker;

public class CraftShulker extends Shulker {

	public EntityShulker getHandle() {
		return (EntityShulker) this.handle;
	}
}
