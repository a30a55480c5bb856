// Stand-in for the Minecraft server: the kinds of entity.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, FALLING_BLOCK, SHULKER
}
