// Stand-in for Bukkit's configuration, kept in memory.
package org.bukkit.configuration.file;

import java.util.HashMap;

/**
 * Paths are flat keys; Bukkit splits dotted paths into sections.
 */
public class FileConfiguration extends HashMap<String, Object> {
	
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	
	public void set(String path, Object value) {
		put(path, value);
	}
}
