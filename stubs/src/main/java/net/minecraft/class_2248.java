// Stand-in for Minecraft's block (class_2248), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A block: its map color, its sound group and its tint (-1 for none). Blocks are told apart by
 * identity.
 */
public class class_2248 {
    public final class_3620 mapColor;
    public final class_2498 sound;
    public final int tint;

    public class_2248(int mapColor, class_2498 sound, int tint) {
        this.mapColor = new class_3620(mapColor);
        this.sound = sound;
        this.tint = tint;
    }
}
