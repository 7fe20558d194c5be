// Stand-in for Bukkit's plugin; the configuration is not written to disk.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	/**
	 * Starts empty, unlike Bukkit, which loads config.yml.
	 */
	FileConfiguration config = new FileConfiguration();
	
	public Bukkit getServer() {
		return Bukkit.getServer();
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void saveConfig() {
	}
	
	public abstract void onEnable();
	
	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
