// Stand-in for Minecraft's block tag (class_6862), written for this project (Minecraft is not served here).
package net.minecraft;

import java.util.Set;

/**
 * A block tag and the blocks in it.
 */
public record class_6862(Set<class_2248> blocks) {
}
