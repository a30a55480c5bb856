// Stand-in for the Minecraft server: a falling block of some material and data.
package org.bukkit.entity;

import org.bukkit.Material;

public abstract class FallingBlock extends Entity {

	private final Material material;
	private final byte data;
	public boolean dropItem = true;

	protected FallingBlock(Material material, byte data) {
		super(EntityType.FALLING_BLOCK);
		this.material = material;
		this.data = data;
	}

	public Material getMaterial() {
		return this.material;
	}

	public byte getBlockData() {
		return this.data;
	}

	public void setDropItem(boolean dropItem) {
		this.dropItem = dropItem;
	}
}
