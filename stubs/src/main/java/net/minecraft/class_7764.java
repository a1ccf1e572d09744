// Stand-in for Minecraft's sprite contents (class_7764), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A texture sprite's contents; the mod reads its original image through a mixin accessor.
 */
public class class_7764 {
    private class_1011 originalImage;
}
