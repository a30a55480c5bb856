// Stand-in for the Minecraft server: a shulker, with its AI and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public abstract class Shulker extends Entity {

	public boolean ai = true;
	public final List<PotionEffect> effects = new ArrayList<>();

	protected Shulker() {
		super(EntityType.SHULKER);
	}

	public void setAI(boolean ai) {
		this.ai = ai;
	}

	public void addPotionEffect(PotionEffect effect) {
		// Appends even a repeated type; Bukkit keeps one effect per type.
		this.effects.add(effect);
	}
}
