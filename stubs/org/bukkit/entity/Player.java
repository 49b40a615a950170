// Stands in for Bukkit's API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
    private final String name;
    private final boolean op;
    private Location location;

    public Player(String name, Location location, boolean op)
    {
        this.name = name;
        this.location = location;
        this.op = op;
    }

    public void sendMessage(String text)
    {
        System.out.println("[" + name + "] " + text);
    }

    public boolean hasPermission(String permission)
    {
        // The permission name is ignored and ops hold every permission, where Bukkit checks the
        // node and its default.
        return op;
    }

    public boolean isOp()
    {
        return op;
    }

    public Location getLocation()
    {
        return location;
    }

    public void teleport(Location to)
    {
        location = to;
        System.out.println(name + " teleported to " + to);
    }
}
