// Stand-in for the Bukkit API: a configuration read from and saved to a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** Empty when the file is missing or empty. */
	@SuppressWarnings("unchecked")
	public static FileConfiguration loadConfiguration(File file) {
		Object data = null;
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				data = new Yaml().load(in);
			} catch (IOException e) {
				// Bukkit logs a read failure and returns an empty configuration, whereas this stub
				// throws.
				throw new UncheckedIOException(e);
			}
		}
		return new FileConfiguration(data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<>());
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Unlike Bukkit, this stub does not create the file's parent folders first.
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(map, out);
		}
	}
}
