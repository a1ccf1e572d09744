// Stand-in for Minecraft's boss bar (class_1259), written for this project (Minecraft is not served here).
package net.minecraft;

public abstract class class_1259 {
    /** Bar colors. */
    public enum class_1260 { field_5780 }

    /** Bar styles. */
    public enum class_1261 { field_5795 }
}
