// Stands in for Bukkit's API.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command
{
    private final String name;
    public JavaPlugin executor;

    public Command(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Takes a JavaPlugin, where Bukkit's takes any CommandExecutor.
     */
    public void setExecutor(JavaPlugin executor)
    {
        this.executor = executor;
    }
}
