// Stand-in for Minecraft's registry entry (class_6880), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A registry entry; comp_349 is its value.
 */
public record class_6880<T>(T comp_349) {
}
