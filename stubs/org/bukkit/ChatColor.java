// Stands in for Bukkit's API.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor
{
    public static String translateAlternateColorCodes(char code, String text)
    {
        // Keeps the case of the code letter, where Bukkit lowercases it.
        return text.replaceAll(Pattern.quote(String.valueOf(code)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
