// Stand-in for the Minecraft server: a point in a world, with a direction.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Has no equals or hashCode, so Locations compare by identity, unlike Bukkit's, which compares
 * world, coordinates, yaw and pitch.
 */
public class Location {

	private final World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return this.world;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location add(Vector vec) {
		return this.add(vec.x, vec.y, vec.z);
	}

	public Location subtract(double x, double y, double z) {
		return this.add(-x, -y, -z);
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public Location setDirection(Vector vec) {
		this.yaw = (float) ((Math.toDegrees(Math.atan2(-vec.x, vec.z)) + 360) % 360);
		this.pitch = (float) Math.toDegrees(Math.atan2(-vec.y, Math.sqrt(vec.x * vec.x + vec.z * vec.z)));
		return this;
	}

	@Override
	public Location clone() {
		Location clone = new Location(this.world, this.x, this.y, this.z);
		clone.yaw = this.yaw;
		clone.pitch = this.pitch;
		return clone;
	}
}
