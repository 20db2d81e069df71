// Stand-in for the Bukkit server: its worlds, plug-ins and their commands, events and ticks.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server() {
		worlds.put("world", new World("world"));
	}

	/** Reads plugin.yml through the plug-in's class loader, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> own = new HashMap<>();
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<Object, Object>) declared).keySet()) {
				own.put(name.toString(), new PluginCommand(name.toString()));
			}
		}
		commands.putAll(own);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		String name = (String) description.get("name");
		plugin.init(this, name, new File(pluginsFolder, name), own);
		plugin.onEnable();
		return plugin;
	}

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return worlds.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * This stub accepts any size, whereas Bukkit rejects a chest size that is not a multiple of 9
	 * with IllegalArgumentException.
	 */
	public Inventory createInventory(InventoryHolder owner, int size) {
		return new Inventory(owner, size, InventoryType.CHEST);
	}
}
