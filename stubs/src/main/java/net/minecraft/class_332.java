// Stand-in for Minecraft's draw context (class_332), written for this project (Minecraft is not served here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what was drawn, one line a call, so that it can be printed.
 */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /** Fills a rectangle. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Recorded as text; nothing is rendered.
        drawn.add(String.format("fill %d,%d..%d,%d #%08X", x1, y1, x2, y2, color));
    }

    /** Draws a text. */
    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add(String.format("text %d,%d #%06X %s", x, y, color, text));
    }
}
