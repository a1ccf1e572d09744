/*
 * Keeps each player's two selection corners in a static map keyed by UUID; the vox command fills
 * it and the exporter reads it through getRegion.
 */
package ca.ixbeza.command;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RegionManager {
    private static final Map<UUID, Region> REGIONS = new HashMap<>();

    public static class Region {
        public net.minecraft.class_2338 pos1;
        public net.minecraft.class_2338 pos2;
        public boolean isComplete() {
            return pos1 != null && pos2 != null;
        }
    }

    /**
     * Creates an empty Region on the player's first corner, so the other corner stays null until
     * it is set and isComplete stays false.
     */
    public static void setPos1(UUID player, net.minecraft.class_2338 pos) {
        REGIONS.computeIfAbsent(player, k -> new Region()).pos1 = pos;
    }

    public static void setPos2(UUID player, net.minecraft.class_2338 pos) {
        REGIONS.computeIfAbsent(player, k -> new Region()).pos2 = pos;
    }

    public static Region getRegion(UUID player) {
        return REGIONS.get(player);
    }
}
