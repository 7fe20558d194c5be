// Stand-in for Bukkit's entry and server; main is the start, as the README shows.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Bukkit server;
	Map<String, Player> players = new LinkedHashMap<>();
	List<Listener> listeners = new ArrayList<>();
	
	public static Bukkit getServer() {
		return server;
	}
	
	/**
	 * Looks up an exact name, ignoring case, whereas Bukkit's getPlayer also matches a name
	 * prefix.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}
	
	public Bukkit getPluginManager() {
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
	
	/**
	 * Bukkit has no such entry point. This one reads plugin.yml as flat key: value properties and
	 * replays stdin lines as commands or moves.
	 */
	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		for(String arg : args) {
			String name = arg.replace("op:", "");
			server.players.put(name.toLowerCase(), new Player(name, arg.startsWith("op:")));
		}
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] w = line.split(" ");
			Player p = getPlayer(w[0]);
			if(w[1].startsWith("/")) {
				String name = w[1].substring(1).toLowerCase();
				if(yml.containsKey(name))
					plugin.onCommand(p, new Command(name), name, Arrays.copyOfRange(w, 2, w.length));
			} else {
				Location at = p.getLocation();
				for(Listener l : server.listeners)
					for(Method m : l.getClass().getMethods())
						if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == PlayerMoveEvent.class)
							m.invoke(l, new PlayerMoveEvent(p));
				// A teleport in the event drops the move.
				if(p.getLocation() == at)
					p.teleport(new Location(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
			}
		}
	}
}
