/*
 * Plays the plugin through the stub server: each test builds a fresh CraftServer that loads the
 * plugin from target/classes, feeds it text lines such as op, /ubspawn, place, click and wait, and
 * checks both the printed replies and the world's entity list. One spawned block is four entities,
 * listed as falling block, shulker hitbox, the stand carrying the shulker, then the stand carrying
 * the block. Several tests index the list by that order.
 */
package com.ellevio.cblocks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellevio.cblocks.block.BlockCollection;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Shulker;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

public class CBlocksTest {

	private CraftServer server;
	/**
	 * The world's own list, not a copy, so it follows every later spawn and removal.
	 */
	private List<Entity> entities;

	@Before
	public void start() throws Exception {
		// buildPerms is static and the tests read the plugin's own map, so build mode from an
		// earlier test would otherwise carry over.
		Main.buildPerms.clear();
		this.server = new CraftServer(new File("target/classes"));
		this.entities = this.server.world.entities;
	}

	/**
	 * Joins the outputs of all lines in order; op prints nothing, so op, /ubtoggle returns only
	 * Build Mode: ON.
	 */
	private List<String> run(String... lines) {
		List<String> out = new ArrayList<>();
		for (String line : lines)
			out.addAll(this.server.run(line));
		return out;
	}

	private Entity first(EntityType type) {
		return this.entities.stream().filter(e -> e.type == type).findFirst().get();
	}

	// Checks that the only block and its hitbox are at x y z, and both their stands 1.4 lower.
	private void assertBlockAt(double x, double y, double z) {
		assertEquals(4, this.entities.size());
		for (Entity e : this.entities) {
			Location l = e.getLocation();
			// Only the actual y is rounded, to one decimal, so a stand's floating-point height
			// matches y - 1.4; for y 63.5 the stands must read 62.1.
			assertEquals(asList(x, e instanceof ArmorStand ? y - 1.4 : y, z), asList(l.getX(), Math.round(l.getY() * 10) / 10.0, l.getZ()));
		}
	}

	@Test
	public void toggleSwitchesBuildModeForOpsOnly() {
		assertEquals(asList(), this.run("/ubtoggle"));
		assertFalse(Main.buildPerms.containsKey(this.server.player));
		assertEquals(asList("Build Mode: ON", "Build Mode: OFF"), this.run("op", "/ubtoggle", "/ubtoggle"));
	}

	@Test
	public void usageSendsTheHelp() {
		// (?s) lets . cross line breaks, so the four headings may span lines of the first message,
		// but must come in this order.
		assertTrue(this.run("/ubusage").get(0).matches("(?s).*Build Permission.*Spawning Blocks.*Moving Blocks.*Removing Blocks.*"));
	}

	@Test
	public void spawnMakesAFloatingBlockWithItsHitbox() {
		// Spawn moves x and z by 0.5 and y down by 1, so 12 64.5 20 lands at 12.5 63.5 20.5,
		// though the reply echoes the raw numbers.
		assertEquals(asList("Build Mode: ON", "Placed custom block at 12.0 / 64.5 / 20.0"), this.run("op", "/ubtoggle", "/ubspawn 12 64.5 20 sand"));
		assertBlockAt(12.5, 63.5, 20.5);
		FallingBlock block = (FallingBlock) this.first(EntityType.FALLING_BLOCK);
		Shulker shulker = (Shulker) this.first(EntityType.SHULKER);
		assertEquals(Material.SAND, block.getMaterial());
		assertTrue(block.hasMetadata(Meta.FALLING_BLOCK) && !block.gravity);
		assertTrue(shulker.hasMetadata(Meta.FALLING_HITBOX) && !shulker.gravity && !shulker.ai && shulker.silent);
		assertEquals(PotionEffectType.INVISIBILITY, shulker.effects.get(0).type);
		assertEquals(asList(shulker, block), asList(this.entities.get(2).getPassenger(), this.entities.get(3).getPassenger()));
		assertFalse(((ArmorStand) this.entities.get(2)).visible || this.entities.get(3).gravity);
	}

	@Test
	public void moveReplacesTheLatestBlock() {
		this.run("op", "/ubtoggle", "/ubspawn 12 64.5 20 35 14");
		List<Entity> old = new ArrayList<>(this.entities);
		assertEquals(asList(), this.run("/ubmove 1 0 0"));
		assertTrue(Collections.disjoint(old, this.entities));
		assertBlockAt(13.5, 63.5, 20.5);
		FallingBlock block = (FallingBlock) this.first(EntityType.FALLING_BLOCK);
		assertEquals(asList(Material.WOOL, (byte) 14), asList(block.getMaterial(), block.getBlockData()));
		// Offsets add to the current spot: 13.5 63.5 20.5 plus 0 2 -1 gives 13.5 65.5 19.5.
		this.run("/ubmove 0 2 -1");
		assertBlockAt(13.5, 65.5, 19.5);
		this.run("click " + this.first(EntityType.SHULKER).id, "/ubmove 0 0 1");
		assertBlockAt(13.5, 65.5, 20.5);
	}

	@Test
	public void commandsRefuseWithoutBuildModeOrWithBadArguments() {
		List<String> noBlock = asList("Unsuccessful. No perms or no recent block.");
		assertEquals(asList("You don't have permission! Do /ubtoggle."), this.run("/ubspawn 1 2 3 sand"));
		assertEquals(noBlock, this.run("op", "/ubmove 1 0 0"));
		// subList(1, 2) skips the Build Mode: ON line; with build mode on but nothing spawned yet,
		// move still finds no block.
		assertEquals(noBlock, this.run("/ubtoggle", "/ubmove 1 0 0").subList(1, 2));
		for (String line : new String[] { "/ubspawn 1 2", "/ubspawn 1 x 3 sand", "/ubspawn 1 2 3 nothing" })
			assertEquals(asList("Invalid usage!", "/ubspawn <x> <y> <z> <id> [data]"), this.run(line));
		this.run("/ubspawn 1 70 1 sand");
		assertEquals(asList("Invalid usage!", "/ubmove <x> <y> <z>"), this.run("/ubmove 1 x 0"));
		assertBlockAt(1.5, 69.0, 1.5);
	}

	@Test
	public void placingInBuildModeSpawnsAFloatingCopy() {
		assertEquals(asList("Block placed"), this.run("place 5 70 5 stone"));
		assertTrue(this.entities.isEmpty());
		assertEquals(asList("Placement cancelled"), this.run("op", "/ubtoggle", "place 5 70 5 stone").subList(1, 2));
		// A placed block is copied at its own height, unlike spawn: 5 70 5 becomes 5.5 70.0 5.5,
		// and move then acts on it.
		assertBlockAt(5.5, 70.0, 5.5);
		this.run("/ubmove 1 0 0");
		assertBlockAt(6.5, 70.0, 5.5);
	}

	@Test
	public void rightClickInBuildModeRemovesAnEntityWithItsStand() {
		this.run("op", "/ubtoggle", "/ubspawn 12 64.5 20 sand");
		int shulker = this.first(EntityType.SHULKER).id;
		List<Entity> block = asList(this.entities.get(0), this.entities.get(3));
		assertEquals(asList(), this.run("click " + shulker + " off"));
		assertEquals(4, this.entities.size());
		// A main-hand click on the hitbox removes it with its stand and leaves the falling block
		// and its stand.
		assertEquals(asList("Removed Custom Entity"), this.run("click " + shulker));
		assertEquals(block, this.entities);
		// With build mode off a click on the falling block does nothing; once toggled back on, the
		// same click removes that block and its stand.
		this.run("/ubtoggle", "click " + block.get(0).id);
		assertEquals(block, this.entities);
		this.run("/ubtoggle", "click " + block.get(0).id);
		assertTrue(this.entities.isEmpty());
	}

	@Test
	public void keepAliveResetsTheAgeOfTaggedFallingBlocks() {
		this.run("op", "/ubtoggle", "/ubspawn 1 70 1 sand");
		Entity tagged = this.entities.get(0);
		Entity plain = this.server.world.spawnFallingBlock(new Location(this.server.world, 0, 70, 0), Material.SAND, (byte) 0);
		List<Integer> ages = new ArrayList<>();
		for (String wait : new String[] { "wait 19", "wait 1", "wait 1999", "wait 1" }) {
			this.run(wait);
			// Subtracting Integer.MIN_VALUE reads the tagged block's age as an offset from that
			// base, so 19 means MIN_VALUE + 19.
			ages.add(tagged.handle.ticksLived - Integer.MIN_VALUE);
		}
		// Trace: 19 after tick 19, back to 0 on tick 20, 1999 after tick 2019, 0 again on tick
		// 2020, while the untagged block just reaches 2020.
		assertEquals(asList(19, 0, 1999, 0, 2020), asList(ages.get(0), ages.get(1), ages.get(2), ages.get(3), plain.handle.ticksLived));
	}

	@Test
	public void removeAtTakesOnlyShulkersAndFallingBlocksThere() {
		this.run("op", "/ubtoggle", "/ubspawn 12 64.5 20 sand", "/ubspawn 12 65.5 20 sand");
		// With blocks at y 63.5 and 64.5, indexes 2 to 7 are everything but the first block's
		// falling block and shulker.
		List<Entity> kept = new ArrayList<>(this.entities.subList(2, 8));
		BlockCollection.removeAt(new Location(this.server.world, 12.5, 63.5, 20.5));
		assertEquals(kept, this.entities);
	}

	@Test
	public void getByShulkerFindsOnlyAStoredHitbox() {
		// This shulker sits right where the block's hitbox will go, 1.5 69 1.5, yet must never be
		// found.
		Entity other = this.server.world.spawnEntity(new Location(this.server.world, 1.5, 69, 1.5), EntityType.SHULKER);
		// build mode is on before any block is stored
		this.run("op", "/ubtoggle");
		assertEquals(Optional.empty(), BlockCollection.getByShulker((Shulker) other));
		this.run("/ubspawn 1 70 1 sand");
		Shulker stored = (Shulker) this.entities.get(2);
		assertEquals(Optional.of(stored), BlockCollection.getByShulker(stored));
		assertEquals(Optional.empty(), BlockCollection.getByShulker((Shulker) other));
	}
}
