// Stand-in for Minecraft's block state (class_2680), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A block's state; here one state a block, so method_26204 (its block) is all it holds.
 */
public record class_2680(class_2248 method_26204) {
    /** Is air. */
    public boolean method_26215() {
        return method_26204 == class_2246.field_10124;
    }

    /** Is that block. */
    public boolean method_27852(class_2248 block) {
        return method_26204 == block;
    }

    /** Is in that tag. */
    public boolean method_26164(class_6862 tag) {
        return tag.blocks().contains(method_26204);
    }

    /** Its sound group. */
    public class_2498 method_26231() {
        return method_26204.sound;
    }

    /** Its map color. */
    public class_3620 method_26205(class_1937 world, class_2338 pos) {
        return method_26204.mapColor;
    }
}
