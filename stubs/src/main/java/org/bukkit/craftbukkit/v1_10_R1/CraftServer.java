// Stand-in for the Minecraft server: loads a plugin through its plugin.yml and plays one player's actions, a line each.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

	public static CraftServer current;

	public final World world = new World();
	private final List<String> out = new ArrayList<>();
	public final Player player = new Player(new Location(this.world, 0, 64, 0), this.out);
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public long tick;
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public CraftServer(File plugin) throws Exception {
		current = this;
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, CraftServer.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> this.commands.put(name, new PluginCommand(command.get("usage"))));
		((JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Records every public @EventHandler method with no priority, unlike Bukkit, which orders
		// handlers by EventPriority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class))
				this.handlers.put(method, listener);
		}
	}

	// Carries out one line of the player or of the console, and gives back what it printed.
	public List<String> run(String line) {
		this.out.clear();
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "":
				break;
			case "op":
			case "deop":
				this.player.op = words[0].equals("op");
				break;
			case "place":
				Location location = new Location(this.world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				BlockPlaceEvent place = new BlockPlaceEvent(new Block(location, Objects.requireNonNull(Material.matchMaterial(words[4])), words.length > 5 ? Byte.parseByte(words[5]) : 0), this.player);
				this.call(place);
				this.out.add(place.isCancelled() ? "Placement cancelled" : "Block placed");
				break;
			case "click":
				int id = Integer.parseInt(words[1]);
				Entity clicked = this.world.entities.stream().filter(e -> e.id == id).findAny().get();
				this.call(new PlayerInteractEntityEvent(this.player, clicked, words.length > 2 && words[2].equals("off") ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND));
				break;
			case "wait":
				for (int i = Integer.parseInt(words[1]); i > 0; i--)
					this.tick();
				break;
			case "list":
				for (Entity e : this.world.entities) {
					Location l = e.location;
					this.out.add(String.format(Locale.ROOT, "%d %s %.1f %.1f %.1f carries %s tags %s age %d", e.id, e.type, l.getX(), l.getY(), l.getZ(),
							e.getPassenger() == null ? "-" : e.getPassenger().id, e.metadata.keySet(), e.handle.ticksLived));
				}
				break;
			default:
				if (!words[0].startsWith("/"))
					throw new IllegalArgumentException();
				this.command(words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			}
		} catch (Exception e) {
			this.out.add("Cannot carry out " + line + ": " + (e.getCause() == null ? e : e.getCause()));
		}
		return new ArrayList<>(this.out);
	}

	private void command(String label, String[] args) {
		PluginCommand command = this.commands.get(label.toLowerCase(Locale.ROOT));
		// A command with no executor throws a NullPointerException that run reports, unlike
		// Bukkit, whose PluginCommand falls back to its plugin; usage goes out as one message even
		// when empty, while Bukkit splits it on line breaks and sends nothing for an empty usage.
		if (command == null)
			this.out.add("Unknown command.");
		else if (!command.executor.onCommand(this.player, command, label, args))
			this.player.sendMessage(command.usage.replace("<command>", label));
	}

	private void call(Object event) throws ReflectiveOperationException {
		for (Map.Entry<Method, Listener> handler : this.handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				handler.getKey().invoke(handler.getValue(), event);
		}
	}

	/**
	 * Only ages entities and runs due timers; nothing moves or falls, so gravity flags have no
	 * effect here, unlike the game.
	 */
	private void tick() {
		this.tick++;
		this.world.entities.forEach(e -> e.handle.ticksLived++);
		for (BukkitRunnable task : new ArrayList<>(this.tasks)) {
			if (task.next <= this.tick) {
				task.next += task.period;
				task.run();
			}
		}
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			server.run(line).forEach(System.out::println);
	}
}
