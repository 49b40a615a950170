// Stands in for Bukkit's API.
package org.bukkit;

import org.bukkit.command.Command;

public class Bukkit
{
    static Server server;

    public static Server getServer()
    {
        return server;
    }

    /**
     * Gives a plain Command, where Bukkit gives a PluginCommand.
     */
    public static Command getPluginCommand(String name)
    {
        return server.commands.get(name);
    }
}
