// Stand-in for Minecraft's image (class_1011), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * An image's width, height and ARGB pixels, row by row.
 */
public record class_1011(int method_4307, int method_4323, int[] pixels) {
    public int method_61940(int x, int y) {
        return pixels[y * method_4307 + x];
    }
}
