// Stand-in for Minecraft's server boss bar (class_3213), written for this project (Minecraft is not served here).
package net.minecraft;

/**
 * A boss bar's name and percent, seen by the players added to it.
 */
public class class_3213 extends class_1259 {
    public volatile class_2561 name;
    public volatile float percent;

    public class_3213(class_2561 name, class_1260 color, class_1261 style) {
        // Color and style are ignored, unlike Minecraft's.
        this.name = name;
    }

    public void method_14088(class_3222 player) {
        player.bossBars.add(this);
    }

    public void method_14089(class_3222 player) {
        player.bossBars.remove(this);
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }
}
