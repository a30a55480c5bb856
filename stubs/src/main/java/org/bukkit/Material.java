// Stand-in for the Minecraft server: some block materials with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), GRAVEL(13), LOG(17), GLASS(20), WOOL(35), BRICK(45);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * Names are not normalised here; Bukkit turns spaces into underscores first.
	 */
	public static Material matchMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equalsIgnoreCase(name) || String.valueOf(material.id).equals(name))
				return material;
		}
		return null;
	}
}
