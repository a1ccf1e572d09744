/*
 * Checks TeardownMaterial.getMaterial, which maps a block state to a material. It uses one block
 * per material, plus blocks made only of a sound for the rules that go by sound.
 */
package ca.ixbeza.color;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class TeardownMaterialTest {
    private static TeardownMaterial material(class_2248 block) {
        return TeardownMaterial.getMaterial(new class_2680(block));
    }

    /**
     * Gives a gray map color with the chosen sound, so a sound rule is tried apart from any named
     * block.
     */
    private static class_2248 sounding(class_2498 sound) {
        return new class_2248(0x808080, sound, -1);
    }

    @Test
    void eachMaterialHasItsRule() {
        assertEquals(TeardownMaterial.GLASS, material(class_2246.field_10382));
        // Bedrock has the same map color and sound as stone in the stub yet gets UNPHYSICAL, not
        // CONCRETE, so its rule must match the block itself.
        assertEquals(TeardownMaterial.UNPHYSICAL, material(class_2246.field_9987));
        assertEquals(TeardownMaterial.HARD_MASONRY, material(class_2246.field_10540));
        assertEquals(TeardownMaterial.PLASTIC, material(class_2246.field_10030));
        assertEquals(TeardownMaterial.PLASTER, material(sounding(class_2498.field_11526)));
        assertEquals(TeardownMaterial.WOOD, material(class_2246.field_10161));
        assertEquals(TeardownMaterial.DIRT, material(class_2246.field_10566));
        assertEquals(TeardownMaterial.GRASS, material(class_2246.field_10503));
        assertEquals(TeardownMaterial.WEAK_METAL, material(class_2246.field_27119));
        assertEquals(TeardownMaterial.CONCRETE, material(class_2246.field_10340));
    }

    @Test
    void firstMatchingRuleWinsAndUnmatchedIsPlastic() {
        // Iron sounds like metal, bricks like stone: the earlier, named rules decide.
        assertEquals(TeardownMaterial.HARD_METAL, material(class_2246.field_10085));
        assertEquals(TeardownMaterial.BRICK, material(class_2246.field_10104));
        // A newly built sound matches no sound rule, so this block falls through every rule to
        // PLASTIC.
        assertEquals(TeardownMaterial.PLASTIC, material(sounding(new class_2498())));
    }
}
