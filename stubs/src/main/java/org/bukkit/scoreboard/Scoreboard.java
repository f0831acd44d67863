// Stand-in.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In this stub Scoreboard is a class, but Bukkit's Scoreboard is an interface.
 */
public class Scoreboard {
    private final Map<String, Team> teams = new LinkedHashMap<>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        Team team = new Team(name);
        if (teams.putIfAbsent(name, team) != null) {
            throw new IllegalArgumentException(name);
        }
        return team;
    }

    @Override
    public String toString() {
        return teams.values().toString();
    }
}
