/*
 * Keeps newly appearing players and entities in line with the plugin's flags. Each joining player
 * is added to the shared collision team. Living non-player entities get their collidable flag set
 * from the current mob setting when they spawn.
 */
package com.example.collisiontoggle;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class CollisionListener implements Listener {
    private final CollisionPlugin plugin;

    public CollisionListener(CollisionPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        plugin.addPlayerToTeam(event.getPlayer());
    }

    @EventHandler
    public void onEntitySpawn(EntitySpawnEvent event) {
        // Players are skipped here because their collision is governed by the team rule.
        if (event.getEntity() instanceof LivingEntity && !(event.getEntity() instanceof Player)) {
            ((LivingEntity) event.getEntity()).setCollidable(plugin.isMobsCollision());
        }
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        event.getEntity().setCollidable(plugin.isMobsCollision());
    }
}
