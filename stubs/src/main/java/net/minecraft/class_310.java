// Stand-in for Minecraft's game client (class_310), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * The one game client, with a 427 by 240 scaled window.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The open screen, or null. */
    public class_437 field_1755;
    public final class_312 field_1729 = new class_312();
    /** The player, or null while none is in a world. */
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();

    /**
     * Fixed here; in Minecraft it follows the window.
     */
    private final class_1041 window = new class_1041(427, 240);
    private final class_324 blockColors = new class_324();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_324 method_1505() {
        return blockColors;
    }
}
