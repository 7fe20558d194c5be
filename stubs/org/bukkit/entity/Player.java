// Stand-in for Bukkit's player; an operator holds every permission.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String name;
	boolean op;
	Location at = new Location(0, 0, 0);
	
	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}
	
	public String getName() {
		return name;
	}
	
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
	
	public boolean hasPermission(String permission) {
		return op;
	}
	
	public Location getLocation() {
		return at;
	}
	
	public void teleport(Location l) {
		at = new Location(l.x, l.y, l.z);
		// Prints the new position, unlike Bukkit, whose teleport writes nothing to stdout.
		System.out.println(name + " is at " + l.x + " " + l.y + " " + l.z);
	}
}
