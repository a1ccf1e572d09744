// Stand-in for Minecraft's map color (class_3620), written for this project (Minecraft is not served here).
package net.minecraft;

public class class_3620 {
    /** The RGB color. */
    public final int field_16011;

    public class_3620(int rgb) {
        this.field_16011 = rgb;
    }
}
