// Stand-in for Minecraft's block list (class_2246), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * The blocks that the mod names, plus air and what the launcher's world is built of. Colors are map
 * colors, close to the game's but not taken from it.
 */
public class class_2246 {
    /**
     * Air is a plain block made by block() here; in Minecraft it is an instance of the game's own
     * air block class.
     */
    public static final class_2248 field_10124 = block(0, class_2498.field_11544); // air
    public static final class_2248 field_9987 = block(0x707070, class_2498.field_11544); // bedrock
    public static final class_2248 field_10566 = block(0x976D4D, class_2498.field_11529); // dirt
    public static final class_2248 field_10219 = new class_2248(0x7FB238, class_2498.field_11535, 0x91BD59); // grass block
    public static final class_2248 field_10340 = block(0x707070, class_2498.field_11544); // stone
    public static final class_2248 field_10033 = block(0xFFFFFF, class_2498.field_11537); // glass
    public static final class_2248 field_10285 = block(0xFFFFFF, class_2498.field_11537); // glass pane
    public static final class_2248 field_10272 = new class_2506(new class_1767(0xB02E26)); // red stained glass
    /**
     * Water and lava are plain blocks here, whereas in Minecraft both are fluid blocks tied to a
     * fluid.
     */
    public static final class_2248 field_10382 = block(0x4040FF, class_2498.field_11544); // water
    public static final class_2248 field_10164 = block(0xFF0000, class_2498.field_11544); // lava
    public static final class_2248 field_10085 = block(0xA7A7A7, class_2498.field_11533); // iron block
    public static final class_2248 field_27119 = block(0xD87F33, class_2498.field_27204); // copper block
    public static final class_2248 field_27116 = block(0x16A38B, class_2498.field_27204); // oxidized copper
    public static final class_2248 field_10104 = block(0x993333, class_2498.field_11544); // bricks
    public static final class_2248 field_10161 = block(0x8F7748, class_2498.field_11547); // oak planks
    /**
     * In Minecraft oak leaves is a leaves block with its own state properties; here it is a plain
     * class_2248.
     */
    public static final class_2248 field_10503 = new class_2248(0x007C00, class_2498.field_11535, 0x48B518); // oak leaves

    // The rest of the blocks that the mod's material and color rules name.
    public static final class_2248 field_10463 = block(0x007C00, class_2498.field_11535);
    public static final class_2248 field_9993 = block(0x007C00, class_2498.field_11535);
    public static final class_2248 field_10376 = block(0x007C00, class_2498.field_11535);
    public static final class_2248 field_10238 = block(0x007C00, class_2498.field_11535);
    public static final class_2248 field_10499 = block(0, class_2498.field_11544);
    public static final class_2248 field_10398 = block(0, class_2498.field_11544);
    public static final class_2248 field_10540 = block(0x191919, class_2498.field_11544);
    public static final class_2248 field_22423 = block(0x191919, class_2498.field_11544);
    public static final class_2248 field_23152 = block(0x191919, class_2498.field_11544);
    public static final class_2248 field_10205 = block(0xFAEE4D, class_2498.field_11533);
    public static final class_2248 field_10201 = block(0x5CDBD5, class_2498.field_11533);
    public static final class_2248 field_10234 = block(0x00D93A, class_2498.field_11533);
    public static final class_2248 field_22108 = block(0x191919, class_2498.field_11533);
    public static final class_2248 field_22109 = block(0x191919, class_2498.field_11544);
    public static final class_2248 field_10258 = block(0x7FCC19, class_2498.field_11544);
    public static final class_2248 field_10562 = block(0x7FCC19, class_2498.field_11544);
    public static final class_2248 field_10030 = block(0x7FCC19, class_2498.field_11544);
    public static final class_2248 field_21211 = block(0xD87F33, class_2498.field_11544);
    public static final class_2248 field_10266 = block(0x700200, class_2498.field_11544);
    public static final class_2248 field_9986 = block(0x700200, class_2498.field_11544);
    public static final class_2248 field_37557 = block(0x8F7748, class_2498.field_11544);
    public static final class_2248 field_10056 = block(0x707070, class_2498.field_11544);
    public static final class_2248 field_10362 = block(0x976D4D, class_2498.field_11529);
    public static final class_2248 field_10194 = block(0x976D4D, class_2498.field_11535);
    public static final class_2248 field_27115 = block(0x4C4C4C, class_2498.field_11537);
    public static final class_2248 field_10445 = block(0x707070, class_2498.field_11544);
    public static final class_2248 field_28888 = block(0x646464, class_2498.field_11544);
    public static final class_2248 field_29031 = block(0x646464, class_2498.field_11544);

    private static class_2248 block(int mapColor, class_2498 sound) {
        return new class_2248(mapColor, sound, -1);
    }
}
