// Stand-in for the Minecraft server: an entity in a world, with its vehicle, passenger, metadata and flags.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.v1_10_R1.EntityShulker;

import org.bukkit.Location;
import org.bukkit.metadata.FixedMetadataValue;

public abstract class Entity {

	private static int lastId;

	public final int id = ++lastId;
	public final EntityType type;
	public final net.minecraft.server.v1_10_R1.Entity handle;
	public final Map<String, FixedMetadataValue> metadata = new LinkedHashMap<>();
	public Location location;
	public boolean gravity = true, invulnerable, silent;
	private Entity passenger, vehicle;

	protected Entity(EntityType type) {
		this.type = type;
		this.handle = type == EntityType.SHULKER ? new EntityShulker(this) : new net.minecraft.server.v1_10_R1.Entity(this);
	}

	public Location getLocation() {
		return this.location.clone();
	}

	public Entity getPassenger() {
		return this.passenger;
	}

	public Entity getVehicle() {
		return this.vehicle;
	}

	public void setPassenger(Entity passenger) {
		this.eject();
		if (passenger.vehicle != null)
			passenger.vehicle.eject();
		passenger.vehicle = this;
		this.passenger = passenger;
	}

	public void eject() {
		if (this.passenger != null)
			this.passenger.vehicle = null;
		this.passenger = null;
	}

	/**
	 * Leaves the world's list at once, unlike Bukkit, which marks the entity dead for later
	 * removal.
	 */
	public void remove() {
		this.location.getWorld().entities.remove(this);
		this.eject();
		if (this.vehicle != null)
			this.vehicle.eject();
	}

	/**
	 * One value per key for all plugins; Bukkit keeps one per plugin.
	 */
	public void setMetadata(String key, FixedMetadataValue value) {
		this.metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return this.metadata.containsKey(key);
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}
}
