// Stand-in for Minecraft's block position (class_2338), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A block position: x (method_10263), y (method_10264) and z (method_10260).
 */
public record class_2338(int method_10263, int method_10264, int method_10260) {
    /** "x, y, z" */
    public String method_23854() {
        return method_10263 + ", " + method_10264 + ", " + method_10260;
    }
}
