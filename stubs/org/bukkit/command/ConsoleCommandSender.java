// Stands in for Bukkit's API.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender
{
}
