// Stands in for Bukkit's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
    /**
     * One static folder that Server sets before enabling, where Bukkit gives each plugin its own.
     */
    public static File dataFolder;
    private FileConfiguration config;

    public FileConfiguration getConfig()
    {
        if(config == null)
        {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig()
    {
        config = new FileConfiguration();
        config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
        YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")).getValues(true).forEach((path, value) ->
        {
            if(!(value instanceof ConfigurationSection))
            {
                config.set(path, value);
            }
        });
    }

    public void saveConfig()
    {
        YamlConfiguration yaml = new YamlConfiguration();
        getConfig().getValues(false).forEach(yaml::set);
        dataFolder.mkdirs();
        try
        {
            yaml.save(new File(dataFolder, "config.yml"));
        }
        catch(IOException e)
        {
            // Throws here, where Bukkit only logs a failed save.
            throw new RuntimeException(e);
        }
    }

    public Server getServer()
    {
        return Bukkit.getServer();
    }

    public void onEnable()
    {
    }

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
