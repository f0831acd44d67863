// Stand-in: a mob or a player, collidable until set otherwise.
package org.bukkit.entity;

public class LivingEntity implements Entity {
    private final String name;
    private boolean collidable = true;

    public LivingEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }

    @Override
    public String toString() {
        return name + " collidable=" + collidable;
    }
}
