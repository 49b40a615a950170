/*
 * Keeps one server spawn point in the plugin configuration and teleports players to it when they
 * join. The serverspawn command with setserverspawn records the admin's current block position,
 * facing and world. With removeserverspawn it clears the havespawn flag, and any other argument
 * prints the configured help lines. The command handler and the join listener share the config
 * field, which the write paths save, reload and reassign. onEnable registers both handlers and
 * writes default settings to disk.
 */
package nordato.serverspawn;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerSpawn extends JavaPlugin implements Listener
{

    /**
     * Read when the plugin object is constructed; the help list below is taken from this object
     * once and is not refreshed by the later reloads.
     */
    FileConfiguration config = getConfig();
    List<String> help = config.getStringList("Messages.help");

    /**
     * Every path returns true, so the server never prints the command's usage text; the reply
     * depends on the first argument and the sender type.
     */
    public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args)
    {
        if(cmd.getName().equalsIgnoreCase("serverspawn"))
        {
            if(args.length==0)
            {
                // Each help line has & colour codes translated, so "&aHelp" arrives as green
                // "Help". Senders that are neither players nor the console get no reply.
                if(sender instanceof Player)
                {
                    for(String s : help)
                    {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                    }
                }
                else if(sender instanceof ConsoleCommandSender)
                {
                    for(String s : help)
                    {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                    }
                }
                return true;
            }
            if(args[0].equalsIgnoreCase("setserverspawn"))
            {
                if(sender instanceof Player)
                {
                    Player p = (Player) sender;
                    if(p.hasPermission("serverspawn.admin"))
                    {
                        // Coordinates are stored as whole blocks because getBlockX floors, so x =
                        // -3.2 is saved as -4 and x = 10.7 as 10, while yaw and pitch keep their
                        // fractions.
                        Location loc = p.getLocation();
                        String world = loc.getWorld().getName();
                        config.set("ServerSpawn.x", loc.getBlockX());
                        config.set("ServerSpawn.y", loc.getBlockY());
                        config.set("ServerSpawn.z", loc.getBlockZ());
                        config.set("ServerSpawn.yaw", loc.getYaw());
                        config.set("ServerSpawn.pitch", loc.getPitch());
                        config.set("ServerSpawn.world", world);
                        config.set("ServerSpawn.havespawn", true);
                        // Saving then reloading replaces the plugin's configuration object, so the
                        // field is reassigned to keep later reads, including the join handler, on
                        // the new values.
                        saveConfig();
                        reloadConfig();
                        config = getConfig();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Messages.newspawn")));
                    }
                    else
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Messages.nopermission")));
                    }
                }
                else if(sender instanceof ConsoleCommandSender)
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Messages.noconsole")));
                }
            }
            if(args[0].equalsIgnoreCase("removeserverspawn"))
            {
                if(sender instanceof Player)
                {
                    Player p = (Player) sender;
                    if(p.hasPermission("serverspawn.admin"))
                    {
                        // Only the flag is cleared; the old coordinates stay in the file but are
                        // ignored while it is false.
                        config.set("ServerSpawn.havespawn",false);
                        saveConfig();
                        reloadConfig();
                        config = getConfig();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Messages.spawnremoved")));
                    }
                    else
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Messages.nopermission")));
                    }
                }
                else if(sender instanceof ConsoleCommandSender)
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Messages.noconsole")));
                }
            }
        }
        // Also reached after the subcommand branches; for those first arguments the test is false
        // and control falls to the final return.
        if(!args[0].equalsIgnoreCase("setserverspawn") && !args[0].equalsIgnoreCase("removeserverspawn") && args.length>0)
        {
            if(sender instanceof Player)
            {
                for(String s : help)
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                }
                return true;
            }
            else if(sender instanceof ConsoleCommandSender)
            {
                for(String s : help)
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                }
                return true;
            }
        }
        return true;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e)
    {
        Player p = e.getPlayer();
        // A missing havespawn key reads as false, so until a spawn is set, admins and operators
        // get a notice and nobody is moved.
        if(!config.getBoolean("ServerSpawn.havespawn"))
        {
            if(p.hasPermission("serverspawn.admin") || p.isOp())
            {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.nospawn")));
            }
        }
        else if(config.getBoolean("ServerSpawn.havespawn"))
        {
            // The stored name is looked up among loaded worlds; if no loaded world has that name
            // the result is null and the teleport below is skipped.
            World w = Bukkit.getServer().getWorld(config.getString("ServerSpawn.world"));
            int x = config.getInt("ServerSpawn.x");
            int y = config.getInt("ServerSpawn.y");
            int z = config.getInt("ServerSpawn.z");
            // Yaw and pitch are read back as doubles and narrowed to float for the Location
            // constructor.
            float yaw = (float) config.getDouble("ServerSpawn.yaw");
            float pitch = (float) config.getDouble("ServerSpawn.pitch");
            // This runs on every join, not just the first, so players always start at the stored
            // spawn, if its world is loaded.
            if(w != null)
            {
                p.teleport(new Location(w,x,y,z,yaw,pitch));
            }
        }
    }

    public void onEnable()
    {
        // Routes the serverspawn command to onCommand; the next lines register onPlayerJoin as an
        // event listener.
        Bukkit.getPluginCommand("serverspawn").setExecutor(this);
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(this,this);

        // Copying defaults and then saving adds any keys from the bundled default configuration
        // that the file on disk lacks.
        config.options().copyDefaults(true);
        saveConfig();
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Messages.enable")));
    }

}
