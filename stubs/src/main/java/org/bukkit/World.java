// Stand-in for the Minecraft server: a world that holds its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftFallingSand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftShulker;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public class World {

	public final List<Entity> entities = new ArrayList<>();

	public Entity spawnEntity(Location location, EntityType type) {
		switch (type) {
		case SHULKER:
			return this.spawn(new CraftShulker(), location);
		case ARMOR_STAND:
			return this.spawn(new ArmorStand(), location);
		default:
			throw new IllegalArgumentException("Cannot spawn " + type);
		}
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		return this.spawn(new CraftFallingSand(material, data), location);
	}

	private <T extends Entity> T spawn(T entity, Location location) {
		entity.location = location.clone();
		this.entities.add(entity);
		return entity;
	}

	/**
	 * Tests each entity's location point, edges included; Bukkit checks entity bounding boxes
	 * against the box.
	 */
	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		return this.entities.stream().filter(e -> Math.abs(e.location.getX() - location.getX()) <= x
				&& Math.abs(e.location.getY() - location.getY()) <= y
				&& Math.abs(e.location.getZ() - location.getZ()) <= z).collect(Collectors.toList());
	}

	public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> cls) {
		return this.entities.stream().filter(cls::isInstance).map(cls::cast).collect(Collectors.toList());
	}
}
