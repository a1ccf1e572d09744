// Stand-in for Minecraft's block colors (class_324), written for this project (Minecraft is not served here).
package net.minecraft;

public class class_324 {
    /** The block's tint, or -1 for none. */
    public int method_1697(class_2680 state, class_1937 world, class_2338 pos, int tintIndex) {
        return state.method_26204().tint;
    }
}
