// Stand-in for the Minecraft server: a metadata value set by a plugin.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {

	public final Object value;

	public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
		// Drops the owning plugin, which Bukkit's keeps.
		this.value = value;
	}
}
