// Stand-in for Minecraft's biome (class_1959), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A biome; method_8687 is its water color.
 */
public record class_1959(int method_8687) {
}
