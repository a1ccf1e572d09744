// Stand-in for Minecraft's dye color (class_1767), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A dye color; method_7787 is its RGB.
 */
public record class_1767(int method_7787) {
}
