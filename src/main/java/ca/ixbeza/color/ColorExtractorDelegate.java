/*
 * Pluggable block color source that BlockColorExtractor consults before its map-color fallback.
 */
package ca.ixbeza.color;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface ColorExtractorDelegate {
    int getClientColor(class_1937 level, class_2338 pos, class_2680 state);
}
