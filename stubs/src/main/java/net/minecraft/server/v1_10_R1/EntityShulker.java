// Stand-in for the Minecraft server: the server's shulker.
package net.minecraft.server.v1_10_R1;

public class EntityShulker extends Entity {

	public EntityShulker(org.bukkit.entity.Entity bukkitEntity) {
		super(bukkitEntity);
	}
}
