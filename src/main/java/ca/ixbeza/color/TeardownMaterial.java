/*
 * Classifies a block state into a material category, each carrying a range of index values.
 * getMaterial walks a fixed chain of checks against specific blocks, block tags and the state's
 * sound group and returns at the first match, defaulting to PLASTIC. Moving a check changes which
 * category wins for blocks that match several.
 */
package ca.ixbeza.color;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public enum TeardownMaterial {
    /**
     * Declaration order is not index order: PLASTIC (153..168) follows HARD_METAL (137..152).
     * Counted inclusively, GLASS and HARD_MASONRY span 8 values, the others below 169 span 16, and
     * no constant covers 169 to 176.
     */
    UNPHYSICAL(225, 240),
    RESERVED( 185, 224),

    HARD_MASONRY(177, 184),
    HARD_METAL(137, 152),
    PLASTIC(153, 168),
    WEAK_METAL(121, 136),
    PLASTER(105, 120),
    BRICK(89, 104),
    CONCRETE(73, 88),
    WOOD(57, 72),
    ROCK(41, 56),
    DIRT(25, 40),
    GRASS(9, 24),
    GLASS(1, 8);

    public final int startIndex;
    public final int endIndex;

    TeardownMaterial(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public static TeardownMaterial getMaterial(class_2680 state) {
        class_2248 block = state.method_26204();

        // Checked in order; the first match decides the material
        if (block == class_2246.field_10382 || block == class_2246.field_10164) return GLASS;

        // Stained Glass / Glass Blocks
        if (block instanceof class_2506 || block instanceof class_2504) return GLASS;
        if (state.method_27852(class_2246.field_10033) || state.method_27852(class_2246.field_10285)) return GLASS;

        // Runs before every tag and sound check, so these blocks win even if they also carry a
        // later tag or sound.
        if (state.method_27852(class_2246.field_9987) || state.method_27852(class_2246.field_10499) || state.method_27852(class_2246.field_10398)) return UNPHYSICAL;

        if (state.method_27852(class_2246.field_10540) || state.method_27852(class_2246.field_22423) || state.method_27852(class_2246.field_23152)) return HARD_MASONRY;

        if (state.method_26164(class_3481.field_15486) || state.method_27852(class_2246.field_10085) || state.method_27852(class_2246.field_10205)
                || state.method_27852(class_2246.field_10201) || state.method_27852(class_2246.field_10234)) return HARD_METAL;
        if (state.method_27852(class_2246.field_22108) || state.method_27852(class_2246.field_22109)) return HARD_METAL;

        if (state.method_26164(class_3481.field_15481) || state.method_26164(class_3481.field_36265) || state.method_27852(class_2246.field_10258)
                || state.method_27852(class_2246.field_10562) || state.method_27852(class_2246.field_10030) || state.method_27852(class_2246.field_21211)) return PLASTIC;

        // Read once and compared by identity against the shared sound group constants below.
        class_2498 sound = state.method_26231();

        // Sound checks share each line with tag checks, so a block whose sound matches an earlier
        // category is assigned there even when a later line's tag names it.
        if (state.method_26164(class_3481.field_15466) || state.method_26164(class_3481.field_45063) || sound == class_2498.field_11526) return PLASTER;

        if (state.method_27852(class_2246.field_10104) || state.method_27852(class_2246.field_10266) || state.method_27852(class_2246.field_9986)
                || state.method_27852(class_2246.field_37557) || state.method_27852(class_2246.field_10056)) return BRICK;

        if (state.method_26164(class_3481.field_15475) || state.method_26164(class_3481.field_15471) || state.method_26164(class_3481.field_17619)
                || state.method_26164(class_3481.field_15494) || state.method_26164(class_3481.field_15491) || state.method_26164(class_3481.field_15468)
                || state.method_26164(class_3481.field_15502) || sound == class_2498.field_11547) return WOOD;

        if (state.method_26164(class_3481.field_29822) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10194)
                || sound == class_2498.field_11529) return DIRT;

        if (state.method_26164(class_3481.field_15503) || state.method_27852(class_2246.field_10219) || state.method_26164(class_3481.field_20339)
                || state.method_26164(class_3481.field_20341) || state.method_26164(class_3481.field_15462) || sound == class_2498.field_11535
                || sound == class_2498.field_17580 || sound == class_2498.field_25183) return GRASS;

        if (state.method_26164(class_3481.field_15467) || state.method_27852(class_2246.field_10033) || state.method_27852(class_2246.field_27115)
                || sound == class_2498.field_11537) return GLASS;

        // Reached only by blocks that fail every earlier check, and selected by sound group alone.
        if (sound == class_2498.field_11533 || sound == class_2498.field_27204) return WEAK_METAL;

        if (state.method_27852(class_2246.field_10340) || state.method_27852(class_2246.field_10445) || state.method_27852(class_2246.field_28888)
                || state.method_27852(class_2246.field_29031) || sound == class_2498.field_11544 || sound == class_2498.field_27202
                || sound == class_2498.field_22143) return CONCRETE;

        // Any block matching none of the checks above, including any with an unlisted sound group,
        // becomes PLASTIC.
        return PLASTIC;
    }
}
