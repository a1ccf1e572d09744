// Stand-in for Minecraft's mouse (class_312), written for this project (Minecraft is not served here).
package net.minecraft;

public class class_312 {
    public boolean leftButtonDown;

    /** Is the left button down. */
    public boolean method_1608() {
        return leftButtonDown;
    }
}
