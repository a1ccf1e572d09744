/*
 * Client-side color source for BlockColorExtractor. A fixed override map is checked first, then
 * the block's tint at tint index 0 from the client's color provider; untinted blocks return their
 * map color and tinted ones return that map color multiplied channel by channel by the tint. The
 * caller replaces the alpha byte of whatever is returned.
 */
package ca.ixbeza.color;

import ca.ixbeza.mixin.SpriteContentsAccessor;

import java.awt.Color;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;

import org.jspecify.annotations.NonNull;

@Environment(EnvType.CLIENT)
public class ClientColorExtractor implements ColorExtractorDelegate {
    // Fixed colors for specific blocks
    public static final Map<class_2248, Color> blockColorMap = Map.of(
            class_2246.field_10463, new Color(30, 217, 0), // Green
            class_2246.field_9993, new Color(30, 217, 0),
            class_2246.field_10376, new Color(23, 156, 0),
            class_2246.field_10238, new Color(23, 156, 0)
    );

    @Override
    public int getClientColor(class_1937 level, class_2338 pos, class_2680 state) {
        class_310 mc = class_310.method_1551();

        // Check manual overrides first
        Color customColor = blockColorMap.get(state.method_26204());
        if (customColor != null) {
            // getRGB includes a 0xFF alpha byte, which the caller overwrites anyway.
            return customColor.getRGB();
        }

        // Tint * Base
        int tintColor = mc.method_1505().method_1697(state, level, pos, 0);

        // If it doesn't have a tint (tint is -1 or 0xFFFFFF), just use the vanilla map color.
        if (tintColor == -1 || tintColor == 0xFFFFFF) {
            return state.method_26205(level, pos).field_16011;
        }

        // Multiply the vanilla base color by the biome/dynamic tint color
        int baseColor = state.method_26205(level, pos).field_16011;
        return multiplyColors(baseColor, tintColor);
    }

    /**
     * Averages each channel over every pixel of the original image, reading red, green and blue
     * from bits 16-23, 8-15 and 0-7 and ignoring alpha; a zero-size image makes totalPixels 0 and
     * the long division throws ArithmeticException.
     */
    private static @NonNull Color getBestColor(SpriteContentsAccessor contents) {
        class_1011 image = contents.getOriginalImage();

        long redSum = 0;
        long greenSum = 0;
        long blueSum = 0;

        int totalPixels = image.method_4307() * image.method_4323();

        for (int y = 0; y < image.method_4323(); y++) {
            for (int x = 0; x < image.method_4307(); x++) {
                int rgb = image.method_61940(x, y);
                redSum += (rgb >> 16) & 0xFF;
                greenSum += (rgb >> 8) & 0xFF;
                blueSum += rgb & 0xFF;
            }
        }
        // Average
        int avgR = (int) (redSum / totalPixels);
        int avgG = (int) (greenSum / totalPixels);
        int avgB = (int) (blueSum / totalPixels);
        return new Color(avgR, avgG, avgB);
    }

    /**
     * Channel-wise product scaled back to 0..255 with truncation: base 200,100,50 times tint
     * 128,255,0 gives 100,100,0, i.e. 0x646400, with a zero alpha byte.
     */
    private int multiplyColors(int c1, int c2) {
        int r1 = (c1 >> 16) & 0xFF;
        int g1 = (c1 >> 8) & 0xFF;
        int b1 = c1 & 0xFF;

        int r2 = (c2 >> 16) & 0xFF;
        int g2 = (c2 >> 8) & 0xFF;
        int b2 = c2 & 0xFF;

        int r = (r1 * r2) / 255;
        int g = (g1 * g2) / 255;
        int b = (b1 * b2) / 255;

        return (r << 16) | (g << 8) | b;
    }
}
