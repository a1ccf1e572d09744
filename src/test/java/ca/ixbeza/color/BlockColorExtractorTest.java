/*
 * Checks BlockColorExtractor.getAverageColor for one block at the origin of a stub world whose
 * only biome has water color 0x3F76E4. Fluids and glass get fixed colors and alpha. Other blocks
 * go through the static DELEGATE that VoxModClient installs, and without a working delegate the
 * map color comes back opaque.
 */
package ca.ixbeza.color;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ca.ixbeza.VoxModClient;

import net.minecraft.class_1767;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2680;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockColorExtractorTest {
    private static final class_1937 WORLD = new class_1937(new class_1959(0x3F76E4));
    /** Map color 200, 100, 50 tinted by 128, 255, 0. */
    private static final class_2248 TINTED = new class_2248(0xC86432, class_2498.field_11544, 0x80FF00);

    /**
     * Runs before each test, so a delegate cleared or replaced in mapColorWithoutAWorkingDelegate
     * is back for the next test, whatever the order.
     */
    @BeforeEach
    void installClientDelegate() {
        new VoxModClient().onInitializeClient();
    }

    private static int color(class_2248 block) {
        return BlockColorExtractor.getAverageColor(WORLD, new class_2338(0, 0, 0), new class_2680(block));
    }

    @Test
    void fluidsAndGlassHaveFixedColorsAndAlpha() {
        assertEquals(0, color(class_2246.field_10124));
        // Water takes the biome's 0x3F76E4 under alpha 0x32, and stained glass and pane keep their
        // dye color under that same alpha.
        assertEquals(0x323F76E4, color(class_2246.field_10382));
        assertEquals(0xFFFF4500, color(class_2246.field_10164));
        assertEquals(0x32B02E26, color(new class_2506(new class_1767(0xB02E26))));
        assertEquals(0x323C44AA, color(new class_2504(new class_1767(0x3C44AA))));
        assertEquals(0x32FFFFFF, color(class_2246.field_10033));
        assertEquals(0x32FFFFFF, color(class_2246.field_10285));
    }

    @Test
    void clientDelegateGivesFixedGreensAndTints() {
        assertEquals(0xFF1ED900, color(class_2246.field_10463));
        // The expected 0x646400 is each channel of 0xC86432 scaled by the tint's channel over 255:
        // 200 × 128 / 255 ≈ 100 = 0x64, 100 × 255 / 255 = 100, 50 × 0 = 0.
        assertEquals(0xFF646400, color(TINTED));
        assertEquals(0xFF707070, color(class_2246.field_10340));
    }

    @Test
    void mapColorWithoutAWorkingDelegate() {
        BlockColorExtractor.DELEGATE = null;
        // A null delegate and one that throws both give the untinted map color with full alpha.
        assertEquals(0xFFC86432, color(TINTED));
        BlockColorExtractor.DELEGATE = (level, pos, state) -> {
            throw new IllegalStateException("no client");
        };
        assertEquals(0xFFC86432, color(TINTED));
    }
}
