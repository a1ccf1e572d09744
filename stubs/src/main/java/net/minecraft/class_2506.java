// Stand-in for Minecraft's stained glass block (class_2506), written for this project (Minecraft is not served here).
package net.minecraft;

public class class_2506 extends class_2248 {
    private final class_1767 color;

    public class_2506(class_1767 color) {
        super(color.method_7787(), class_2498.field_11537, -1);
        this.color = color;
    }

    /** Its dye color. */
    public class_1767 method_10622() {
        return color;
    }
}
