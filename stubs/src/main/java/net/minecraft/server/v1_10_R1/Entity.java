// Stand-in for the Minecraft server: the server's side of an entity, which holds its age.
package net.minecraft.server.v1_10_R1;

public class Entity {

	public int ticksLived;
	private final org.bukkit.entity.Entity bukkitEntity;

	public Entity(org.bukkit.entity.Entity bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
	}

	public void setNoGravity(boolean noGravity) {
		this.bukkitEntity.setGravity(!noGravity);
	}

	public org.bukkit.entity.Entity getBukkitEntity() {
		return this.bukkitEntity;
	}
}
