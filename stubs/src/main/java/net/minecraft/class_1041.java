// Stand-in for Minecraft's window (class_1041), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A window's scaled width (method_4486) and height (method_4502).
 */
public record class_1041(int method_4486, int method_4502) {
}
