// Stand-in for Minecraft's world (class_1937), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A world with one biome everywhere.
 */
public class class_1937 {
    private final class_6880<class_1959> biome;

    public class_1937(class_1959 biome) {
        this.biome = new class_6880<>(biome);
    }

    /** The biome at a position. */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }
}
