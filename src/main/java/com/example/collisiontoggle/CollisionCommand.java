/*
 * Handles the collision command. It first checks permission, then parses an on/off word and a
 * target word. It passes the flag to the plugin's setters, which store, persist and apply it, and
 * replies to the sender. Tab completion offers the fixed words for each of the two argument
 * positions.
 */
package com.example.collisiontoggle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CollisionCommand implements CommandExecutor, TabCompleter {
    /**
     * Shared plugin instance whose flags and setters this command reads and changes.
     */
    private final CollisionPlugin plugin;

    public CollisionCommand(CollisionPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A sender without the permission only gets an error reply. Returning true keeps the
        // server from printing the command's usage text.
        if (!sender.hasPermission("collisiontoggle.use")) {
            sender.sendMessage(ChatColor.RED + "Nie masz uprawnien do tej komendy.");
            return true;
        }

        // Fewer than two words shows the syntax and the current flags. Any words after the second
        // are ignored.
        if (args.length < 2) {
            sender.sendMessage(ChatColor.YELLOW + "Uzycie: /collision <on|off> <mobs|players|all>");
            sender.sendMessage(ChatColor.GRAY + "Aktualny stan: mobs=" + plugin.isMobsCollision() + ", players=" + plugin.isPlayersCollision());
            return true;
        }

        // Both words are lowercased, so "/collision OFF All" yields state false and target "all".
        String stateArg = args[0].toLowerCase();
        String targetArg = args[1].toLowerCase();
        boolean state;
        if (stateArg.equals("on")) {
            state = true;
        } else if (stateArg.equals("off")) {
            state = false;
        } else {
            sender.sendMessage(ChatColor.RED + "Pierwszy argument musi byc 'on' albo 'off'.");
            return true;
        }

        switch (targetArg) {
            case "mobs":
                plugin.setMobsCollision(state);
                sender.sendMessage(ChatColor.GREEN + "Kolizja mobow: " + (state ? "wlaczona" : "wylaczona"));
                break;
            case "players":
                plugin.setPlayersCollision(state);
                sender.sendMessage(ChatColor.GREEN + "Kolizja graczy: " + (state ? "wlaczona" : "wylaczona"));
                break;
            // Mobs are set before players. Each setter saves the config on its own, so the file is
            // written twice.
            case "all":
                plugin.setMobsCollision(state);
                plugin.setPlayersCollision(state);
                sender.sendMessage(ChatColor.GREEN + "Kolizja mobow i graczy: " + (state ? "wlaczona" : "wylaczona"));
                break;
            default:
                sender.sendMessage(ChatColor.RED + "Drugi argument musi byc 'mobs', 'players' albo 'all'.");
                break;
        }
        // Always true, even for an unknown target word, because every path has already replied to
        // the sender.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> result = new ArrayList<>();
        // Suggestions are not filtered by what has been typed. Past the second word the list is
        // empty.
        if (args.length == 1) {
            result.addAll(Arrays.asList("on", "off"));
        } else if (args.length == 2) {
            result.addAll(Arrays.asList("mobs", "players", "all"));
        }
        return result;
    }
}
