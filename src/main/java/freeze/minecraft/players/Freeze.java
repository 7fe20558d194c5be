/*
 * A Bukkit plugin that freezes players by keeping a boolean per player under "<name>.Freeze" in
 * the plugin config. The move listener reads that flag on each movement, while the commands toggle
 * it for one named player or for all online players, tracking the group state under
 * "AllFrozen.Freeze". Flags set by commands reach disk only on the next saveConfig call, which the
 * move handler makes on every event.
 */
package freeze.minecraft.players;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Freeze extends JavaPlugin implements Listener{
	
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		LoadConfig();
	}
	
	@EventHandler
	public void playerFreeze(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(getConfig().getBoolean(p.getName() + ".Freeze")) {
			// Teleports a frozen player to their own reported location, repeated on each move
			// event while the flag stays true.
			p.teleport(p.getLocation());
			p.sendMessage(ChatColor.RED + "You have been frozen.");
			saveConfig();
		} else {
			// A player who is not frozen still gets an explicit false entry written, so every
			// player who moves gets a key and a disk save.
			getConfig().set(p.getName() + ".Freeze", false);
			saveConfig();
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		if(sender instanceof Player) {
			if(p.hasPermission("Freeze.*")){
				if(cmd.getName().equalsIgnoreCase("freezeall")){
					// Toggles on the group flag: when true, clears each online player's flag;
					// otherwise sets it and freezes only players lacking Freeze.*, who merely get
					// a notice.
					if(getConfig().getBoolean("AllFrozen.Freeze")){
						p.sendMessage(ChatColor.GREEN + "All players are now unfrozen.");
						for(Player all : getServer().getOnlinePlayers()) {
							getConfig().set(all.getName() + ".Freeze", false);
							getConfig().set("AllFrozen.Freeze", false);
							all.sendMessage(ChatColor.RED + "You have been unfrozen by "+ p.getName() + "!");
						}
					}else{
						for(Player all : getServer().getOnlinePlayers()) {
							getConfig().set("AllFrozen.Freeze", true);
							if(all.hasPermission("Freeze.*"))
								all.sendMessage(ChatColor.GREEN + "All players are now frozen.");
							else{
								getConfig().set(all.getName() + ".Freeze", true);
								all.sendMessage(ChatColor.RED + "You have been frozen by "+ p.getName() + "!");
							}
						}
					}
				}
			}else{
					p.sendMessage(ChatColor.RED + "You don't have permission!");
			}
			
			// Checked after the freezeall block, so a sender without permission already got the
			// refusal message there.
			if(cmd.getName().equalsIgnoreCase("freeze")){
				if(p.hasPermission("Freeze.*")) {
					if(args.length == 0) {
						p.sendMessage(ChatColor.RED + "Usage: /Freeze <Player>");
					} else if (args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null) {
							// A missing key reads as false, so the first /freeze on a player
							// freezes them.
							if(getConfig().getBoolean(target.getName() + ".Freeze")) {
								target.sendMessage(ChatColor.GREEN + "You have been unfrozen by "+ p.getName() + ".");
								p.sendMessage(ChatColor.GREEN + "You have successfully unfrozen "+ args[0] + ".");
								getConfig().set(target.getName() + ".Freeze", false);
							} else {
								p.sendMessage(ChatColor.GREEN + "You have successfully frozen "+ args[0] + ".");
								target.sendMessage(ChatColor.RED + "You have been frozen by "+ p.getName() + ".");
								getConfig().set(target.getName() + ".Freeze", true);
							}
						} else {
							p.sendMessage(ChatColor.RED + "Player '" + args[0] + "' not found.");
						}
					} else if (args.length > 1) {
						p.sendMessage(ChatColor.RED + "Usage: /Freeze <Player>");
					}
				}
			}
		}
		// Returns true on every path, including non-player senders.
		return true;
	}
	public void LoadConfig() {
		saveConfig();
	}
	
}
