// Stand-in for Minecraft's block tags (class_3481), written for this project (Minecraft is not served here).
package net.minecraft;

import java.util.Set;

/**
 * The block tags that the mod names; only the launcher's leaves and planks are tagged.
 */
public class class_3481 {
    public static final class_6862 field_15503 = new class_6862(Set.of(class_2246.field_10503)); // leaves
    public static final class_6862 field_15471 = new class_6862(Set.of(class_2246.field_10161)); // planks
    /**
     * These hold no blocks here; Minecraft fills tags from data packs.
     */
    public static final class_6862 field_15486 = new class_6862(Set.of());
    public static final class_6862 field_15481 = new class_6862(Set.of());
    public static final class_6862 field_36265 = new class_6862(Set.of());
    public static final class_6862 field_15466 = new class_6862(Set.of());
    public static final class_6862 field_45063 = new class_6862(Set.of());
    public static final class_6862 field_15475 = new class_6862(Set.of());
    public static final class_6862 field_17619 = new class_6862(Set.of());
    public static final class_6862 field_15494 = new class_6862(Set.of());
    public static final class_6862 field_15491 = new class_6862(Set.of());
    public static final class_6862 field_15468 = new class_6862(Set.of());
    public static final class_6862 field_15502 = new class_6862(Set.of());
    public static final class_6862 field_29822 = new class_6862(Set.of());
    public static final class_6862 field_20339 = new class_6862(Set.of());
    public static final class_6862 field_20341 = new class_6862(Set.of());
    public static final class_6862 field_15462 = new class_6862(Set.of());
    public static final class_6862 field_15467 = new class_6862(Set.of());
}
