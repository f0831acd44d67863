// Stand-in: named players sharing a collision rule.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class Team {
    public enum Option { COLLISION_RULE }

    public enum OptionStatus { ALWAYS, NEVER }

    private final String name;
    private OptionStatus collisionRule;
    private final Set<String> entries = new LinkedHashSet<>();

    Team(String name) {
        this.name = name;
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public void setOption(Option option, OptionStatus status) {
        // The option argument is ignored, so any status becomes the collision rule.
        collisionRule = status;
    }

    @Override
    public String toString() {
        return name + " " + collisionRule + " " + entries;
    }
}
