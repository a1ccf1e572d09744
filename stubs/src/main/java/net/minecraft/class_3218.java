// Stand-in for Minecraft's server world (class_3218), written for this project (Minecraft is not served here).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;

/**
 * A superflat world of a server: the given layers from y 0 up, air above and below, and the blocks
 * placed on it.
 */
public class class_3218 extends class_1937 {
    private static final class_2680 AIR = new class_2680(class_2246.field_10124);

    private final MinecraftServer server;
    private final class_2680[] layers;
    private final Map<class_2338, class_2680> placed = new ConcurrentHashMap<>();

    public class_3218(MinecraftServer server, class_1959 biome, class_2680... layers) {
        super(biome);
        this.server = server;
        this.layers = layers;
    }

    /** The block state at a position. */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = placed.get(pos);
        if (state != null) return state;
        int y = pos.method_10264();
        return y >= 0 && y < layers.length ? layers[y] : AIR;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    /** Places a block state. */
    public void method_8501(class_2338 pos, class_2680 state) {
        // Here placing only records the state; no neighbors update, unlike Minecraft.
        placed.put(pos, state);
    }
}
