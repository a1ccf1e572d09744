/*
 * Draws an export progress overlay from static fields that other code updates: a panel with file
 * name, percent, bar, speed and palette size, or a single Restore button while minimized. register
 * hooks two paths: the HUD callback draws it when no screen is open, and each screen gets an
 * after-render listener that draws it on top and polls the mouse button. The click hit boxes
 * repeat the Hide and Restore rectangles that drawHud paints, so both sets of coordinates must
 * change together.
 */
package ca.ixbeza.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class ExportMetricsHud {
    /**
     * Only isMinimized is written by this class; the exporter must set the rest, and isExporting
     * false hides the overlay on both paths.
     */
    public static boolean isExporting = false;
    public static boolean isMinimized = false;
    public static String currentFile = "";
    /**
     * Read as a fraction: 0.5 shows 50.0% and fills half the bar.
     */
    public static float progress = 0f;
    public static long blocksPerSec = 0;
    public static int uniqueColors = 0;
    public static long totalBlocks = 0;

    /**
     * Button state from the previous frame, so a held button counts as one click on its press edge
     * instead of one per frame.
     */
    private static boolean wasMouseDown = false;

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (!isExporting) return;

            // Only show on HUD if no UI screens are open
            if (class_310.method_1551().field_1755 != null) return;
            drawHud(drawContext);
        });

        // BEFORE_INIT fires as each screen initializes, and afterRender attaches to that screen
        // instance, so every opened screen gets its own draw and click listener.
        ScreenEvents.BEFORE_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            ScreenEvents.afterRender(screen).register((renderedScreen, drawContext, mouseX, mouseY, tickDelta) -> {
                // Only paint on top of screens if we are actively exporting
                if (!isExporting) return;

                drawHud(drawContext);

                // Handle UI button clicks manually
                boolean isMouseDown = class_310.method_1551().field_1729.method_1608();
                if (isMouseDown && !wasMouseDown) {
                    class_310 mc = class_310.method_1551();
                    int width = mc.method_22683().method_4486();
                    int height = mc.method_22683().method_4502();

                    if (isMinimized) {
                        // Restore box is 60 by 20, anchored 65 and 30 from the bottom-right: width
                        // 427 and height 240 give x 362..422, y 210..230, the same box drawHud
                        // paints.
                        int bx = width - 65;
                        int by = height - 30;
                        if (mouseX >= bx && mouseX <= bx + 60 && mouseY >= by && mouseY <= by + 20) {
                            isMinimized = false;
                        }
                    } else {
                        // Hide box at x 135..165, y 13..25, matching the rectangle drawn beside
                        // the title.
                        int hx = 135;
                        int hy = 13;
                        if (mouseX >= hx && mouseX <= hx + 30 && mouseY >= hy && mouseY <= hy + 12) {
                            isMinimized = true;
                        }
                    }
                }
                // Recorded on every frame while exporting, so the next press registers as a new
                // edge.
                wasMouseDown = isMouseDown;
            });
        });
    }

    /**
     * Draws the fixed panel at screen coordinates 5..170 by 5..95, or only the Restore button while
     * minimized; returns early while there is no player.
     */
    private static void drawHud(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        if (isMinimized) {
            // Must match the Restore button box in the click handler.
            int bx = width - 65;
            int by = height - 30;
            drawContext.method_25294(bx, by, bx + 60, by + 20, 0xFF444444);
            drawContext.method_25303(client.field_1772, "Restore", bx + 12, by + 6, 0xFFFFFF);
            return;
        }

        // Panel Bounds
        drawContext.method_25294(5, 5, 170, 95, 0xDD111111);

        drawContext.method_25303(client.field_1772, "Vox Export Active", 15, 15, 0xFFAA00);

        int hx = 135;
        int hy = 13;
        drawContext.method_25294(hx, hy, hx + 30, hy + 12, 0xFF444444);
        drawContext.method_25303(client.field_1772, "Hide", hx + 5, hy + 2, 0xFFFFFF);

        drawContext.method_25303(client.field_1772, "File: " + currentFile, 15, 30, 0xAAAAAA);
        drawContext.method_25303(client.field_1772, "Progress: " + String.format("%.1f%%", progress * 100f), 15, 45, 0xFFFFFF);

        drawContext.method_25294(15, 56, 160, 60, 0xFF444444);
        // Fill scales the 145-pixel track by progress: 0.5 gives (int)72.5 = 72, so the green bar
        // ends at x 87 of the track's 160.
        drawContext.method_25294(15, 56, 15 + (int)(145f * progress), 60, 0xFF00FF00);

        drawContext.method_25303(client.field_1772, "Speed: " + blocksPerSec + " blk/s", 15, 65, 0x55FF55);
        drawContext.method_25303(client.field_1772, "Palette: " + uniqueColors + " / 256 colors", 15, 78, 0x55FFFF);
    }
}
