/*
 * Accepts any shulker or falling block, whether or not it carries the plugin's metadata tags.
 */
package com.ellevio.cblocks.block;

import java.util.function.Predicate;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Shulker;

public class CustomEntityFilter implements Predicate<Entity> {
	@Override
	public boolean test(Entity entity) {
		if (!(entity instanceof Shulker) && !(entity instanceof FallingBlock))
			return false;
		
		return true;
	}
}
