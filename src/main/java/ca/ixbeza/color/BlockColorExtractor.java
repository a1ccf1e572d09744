/*
 * Turns a block state at a position into one ARGB int for export. Air gives 0, a few specific
 * blocks and all stained glass get set colors with alpha 50 or 255, and everything else goes to
 * the installed delegate when present, falling back to the state's map color. withTeardownAlpha
 * writes the alpha byte over each result.
 */
package ca.ixbeza.color;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2680;

public class BlockColorExtractor {
    /**
     * Stays null until client code sets it; while null, every non-special block uses its map
     * color.
     */
    public static ColorExtractorDelegate DELEGATE = null;

    public static int getAverageColor(class_1937 level, class_2338 pos, class_2680 state) {
        // Air returns 0, transparent black, since its alpha byte is 0 too.
        if (state.method_26215()) return 0;

        class_2248 block = state.method_26204();

        if (block == class_2246.field_10382) {
            int waterColor = level.method_23753(pos).comp_349().method_8687();
            return withTeardownAlpha(waterColor, 50);
        }

        if (block == class_2246.field_10164) {
            return withTeardownAlpha(0xFF4500, 255); // OrangeRed
        }

        if (block instanceof class_2506 glass) {
            int color = glass.method_10622().method_7787();
            return withTeardownAlpha(color, 50);
        }

        if (block instanceof class_2504 glassPane) {
            int color = glassPane.method_10622().method_7787();
            return withTeardownAlpha(color, 50);
        }

        if (state.method_27852(class_2246.field_10033) || state.method_27852(class_2246.field_10285)) {
            return withTeardownAlpha(0xFFFFFF, 50);
        }

        // A delegate exception falls through to the map color instead of propagating.
        if (DELEGATE != null) {
            try {
                return withTeardownAlpha(DELEGATE.getClientColor(level, pos, state), 255);
            } catch (Exception ignored) {}
        }

        return withTeardownAlpha(state.method_26205(level, pos).field_16011, 255);
    }


    // puts the given alpha over the color's RGB
    static int withTeardownAlpha(int color, int alpha) {
        // Shift binds tighter than AND, and AND tighter than OR, so this is (alpha << 24) | (color
        // & 0xFFFFFF): withTeardownAlpha(0xFF4500, 50) gives 0x32FF4500, and any alpha already in
        // color is dropped.
        return alpha << 24 | color & 0xFFFFFF;
    }
}
