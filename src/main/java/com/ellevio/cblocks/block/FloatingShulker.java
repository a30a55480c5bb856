/*
 * Spawns a shulker to serve as a floating block's clickable hitbox and keeps its server-side
 * handle so it can be mounted on an armor stand.
 */
package com.ellevio.cblocks.block;

import com.ellevio.cblocks.Main;
import com.ellevio.cblocks.Meta;

import net.minecraft.server.v1_10_R1.EntityShulker;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftShulker;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Shulker;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FloatingShulker {

	private EntityShulker shulker;
	
	public FloatingShulker(Location location) {
		this.shulker = ((CraftShulker) location.getWorld().spawnEntity(location, EntityType.SHULKER)).getHandle();
		// It is also made AI-less, silent, invulnerable, invisible for Integer.MAX_VALUE ticks and
		// tagged with FALLING_HITBOX, which the listener checks before removing.
		this.shulker.setNoGravity(true);
		((Shulker) this.shulker.getBukkitEntity()).setAI(false);
		((Shulker) this.shulker.getBukkitEntity()).setSilent(true);
		((Shulker) this.shulker.getBukkitEntity()).setInvulnerable(true);
		((Shulker) this.shulker.getBukkitEntity()).addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0));
		((Shulker) this.shulker.getBukkitEntity()).setMetadata(Meta.FALLING_HITBOX, new FixedMetadataValue(Main.instance(), true));
	}
	
	public EntityShulker getNMS() {
		return this.shulker;
	}
}
