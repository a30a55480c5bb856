/*
 * Metadata keys that tag the plugin's falling blocks and shulker hitboxes.
 */
package com.ellevio.cblocks;

public class Meta {
	public static final String FALLING_BLOCK = "custom-falling-block";
	public static final String FALLING_HITBOX = "custom-falling-hitbox";
}
