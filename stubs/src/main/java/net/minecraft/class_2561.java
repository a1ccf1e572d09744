// Stand-in for Minecraft's text (class_2561), written for this project (Minecraft is not served here).
package net.minecraft;

public record class_2561(String string) {
    /** A literal text. */
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }
}
