/*
 * Holds the two collision flags, loads them from config on enable, and wires up the command and
 * the listener. Each setter updates its field, writes it to config and applies it at once. Player
 * collision is set through the collision rule of one team on the main scoreboard. Mob collision is
 * set through the collidable flag of every loaded living non-player entity.
 */
package com.example.collisiontoggle;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public final class CollisionPlugin extends JavaPlugin {
    /**
     * Team name that is looked up on the main scoreboard and created there if absent.
     */
    private static final String TEAM_NAME = "ct_no_collision";

    private boolean mobsCollision;
    private boolean playersCollision;

    @Override
    public void onEnable() {
        // Writes the bundled config only when none exists. Any key missing from the file still
        // reads as true.
        saveDefaultConfig();
        reloadConfigValues();

        CollisionCommand executor = new CollisionCommand(this);
        getCommand("collision").setExecutor(executor);
        getCommand("collision").setTabCompleter(executor);

        getServer().getPluginManager().registerEvents(new CollisionListener(this), this);

        // Runs after the flags are loaded, because the apply methods read or receive them. It also
        // adds every player already online to the team.
        applyPlayersCollisionToAll();
        applyMobsCollisionToAll(mobsCollision);

        getLogger().info("CollisionToggle wlaczony. mobs=" + mobsCollision + ", players=" + playersCollision);
    }

    private void reloadConfigValues() {
        mobsCollision = getConfig().getBoolean("mobs-collision", true);
        playersCollision = getConfig().getBoolean("players-collision", true);
    }

    public boolean isMobsCollision() {
        return mobsCollision;
    }

    public boolean isPlayersCollision() {
        return playersCollision;
    }

    public void setMobsCollision(boolean value) {
        // The field is set first so that spawn events handled afterwards already see the new
        // value.
        mobsCollision = value;
        getConfig().set("mobs-collision", value);
        saveConfig();
        applyMobsCollisionToAll(value);
    }

    public void setPlayersCollision(boolean value) {
        playersCollision = value;
        getConfig().set("players-collision", value);
        saveConfig();
        applyPlayersCollisionToAll();
    }

    private Team getOrCreateTeam() {
        Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
        Team team = board.getTeam(TEAM_NAME);
        if (team == null) {
            team = board.registerNewTeam(TEAM_NAME);
        }
        return team;
    }

    // Player collision is controlled through the collision rule of a shared team holding every online player.
    public void applyPlayersCollisionToAll() {
        Team team = getOrCreateTeam();
        // True maps to ALWAYS and false to NEVER. The rule applies to the team's members, which
        // the loop below makes every online player.
        team.setOption(Team.Option.COLLISION_RULE, playersCollision ? Team.OptionStatus.ALWAYS : Team.OptionStatus.NEVER);
        for (Player p : Bukkit.getOnlinePlayers()) {
            addPlayerToTeam(p);
        }
    }

    public void addPlayerToTeam(Player player) {
        Team team = getOrCreateTeam();
        // Entries are player names, and the check skips a name that is already on the team.
        if (!team.hasEntry(player.getName())) {
            team.addEntry(player.getName());
        }
    }

    /**
     * Takes the value as a parameter rather than reading the field. Only entities in currently
     * loaded worlds are changed.
     */
    public void applyMobsCollisionToAll(boolean value) {
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                if (entity instanceof LivingEntity && !(entity instanceof Player)) {
                    ((LivingEntity) entity).setCollidable(value);
                }
            }
        }
    }
}
