// Stand-in for the Minecraft server: an armor stand.
package org.bukkit.entity;

public class ArmorStand extends Entity {

	public boolean visible = true;

	public ArmorStand() {
		super(EntityType.ARMOR_STAND);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
