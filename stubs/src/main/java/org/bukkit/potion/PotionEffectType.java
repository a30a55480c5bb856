// Stand-in for the Minecraft server: the kinds of potion effect.
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY
}
