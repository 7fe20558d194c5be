// Stand-in for Bukkit's location.
package org.bukkit;

/**
 * No world, yaw or pitch, unlike Bukkit's Location.
 */
public class Location {
	public double x, y, z;
	
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
