// Stand-in: chat colours, each written as its colour code.
package org.bukkit;

public enum ChatColor {
    RED, YELLOW, GRAY, GREEN;

    @Override
    public String toString() {
        return "\u00a7" + "ce7a".charAt(ordinal());
    }
}
