// Stands in for Bukkit's API.
package org.bukkit.configuration.file;

import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;

public class FileConfiguration extends MemoryConfiguration
{
    /**
     * Returns the configuration itself, not a separate options object as in Bukkit.
     */
    public FileConfiguration options()
    {
        return this;
    }

    public void copyDefaults(boolean copy)
    {
        getOptions().setCopyDefaults(copy);
    }
}
