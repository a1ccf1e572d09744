// Stand-in for Minecraft's block sound groups (class_2498), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A block sound group, told apart by identity: the groups that the mod names.
 */
public class class_2498 {
    /**
     * Unlike Minecraft's, these groups carry no volume, pitch or sounds.
     */
    public static final class_2498 field_11544 = new class_2498(); // stone
    public static final class_2498 field_11547 = new class_2498(); // wood
    public static final class_2498 field_11529 = new class_2498(); // gravel, as dirt sounds
    public static final class_2498 field_11535 = new class_2498(); // grass
    public static final class_2498 field_11537 = new class_2498(); // glass
    public static final class_2498 field_11533 = new class_2498(); // metal
    public static final class_2498 field_27204 = new class_2498(); // copper
    public static final class_2498 field_11526 = new class_2498();
    public static final class_2498 field_17580 = new class_2498();
    public static final class_2498 field_25183 = new class_2498();
    public static final class_2498 field_27202 = new class_2498();
    public static final class_2498 field_22143 = new class_2498();
}
