// Stand-in: answers from the running server.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getScoreboardManager() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /**
     * Only one world here, where a real server returns every loaded world.
     */
    public static List<World> getWorlds() {
        return List.of(server.world);
    }
}
