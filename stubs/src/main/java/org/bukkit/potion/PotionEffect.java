// Stand-in for the Minecraft server: a potion effect on an entity.
package org.bukkit.potion;

public class PotionEffect {

	public final PotionEffectType type;
	public final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}
}
