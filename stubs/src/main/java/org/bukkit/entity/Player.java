// Stand-in: a player who is not an operator.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
    public Player(String name) {
        super(name);
    }

    @Override
    public boolean hasPermission(String name) {
        // Every check fails here, even for permissions that a real server grants players by
        // default.
        return false;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(getName() + ": " + message);
    }
}
