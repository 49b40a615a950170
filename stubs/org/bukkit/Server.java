// Stands in for Bukkit's server: enables the plug-in of plugin.yml, then runs the console lines of README.md.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
    final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public World getWorld(String name)
    {
        // Any name gives a new world here, where Bukkit gives null for a world that is not loaded.
        return () -> name;
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender()
    {
        return text -> System.out.println(text);
    }

    public static void main(String[] args) throws Exception
    {
        Server server = Bukkit.server = new Server();
        Map<String, CommandSender> senders = new HashMap<>(Map.of("console", server.getConsoleSender()));
        YamlConfiguration plugin = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        for(String name : plugin.getConfigurationSection("commands").getKeys(false))
        {
            server.commands.put(name, new Command(name));
        }
        JavaPlugin.dataFolder = new File(args.length > 0 ? args[0] : ".", "plugins/" + plugin.getString("name"));
        ((JavaPlugin) Class.forName(plugin.getString("main")).getDeclaredConstructor().newInstance()).onEnable();
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine())
        {
            // The added word lets a short line still have a w[1] and a w[8].
            String[] w = (in.nextLine() + " ?").split(" +");
            Command command = server.commands.get(w[1]);
            if(w[0].equals("join"))
            {
                Player p = new Player(w[1], new Location(server.getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                    Double.parseDouble(w[5]), Float.parseFloat(w[6]), Float.parseFloat(w[7])), w[8].equals("op"));
                senders.put(w[1], p);
                for(Listener l : server.pluginManager.listeners)
                {
                    for(Method m : l.getClass().getMethods())
                    {
                        if(m.isAnnotationPresent(EventHandler.class))
                        {
                            // Each @EventHandler method gets the join event whatever its parameter
                            // type, where Bukkit dispatches by event type.
                            m.invoke(l, new PlayerJoinEvent(p));
                        }
                    }
                }
            }
            else if(command != null)
            {
                // The return value and any command permission are ignored, where Bukkit sends the
                // usage message when this returns false.
                command.executor.onCommand(senders.get(w[0]), command, w[1], Arrays.copyOfRange(w, 2, w.length - 1));
            }
        }
    }
}
