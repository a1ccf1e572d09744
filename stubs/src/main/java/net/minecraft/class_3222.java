// Stand-in for Minecraft's server player (class_3222), written for this project (Minecraft is not served here).
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player standing at one position: its chat is printed as it arrives and kept, with the boss bars
 * it sees.
 */
public class class_3222 {
    public final List<String> messages = new CopyOnWriteArrayList<>();
    public final List<class_3213> bossBars = new CopyOnWriteArrayList<>();

    private final UUID uuid = UUID.randomUUID();
    private final class_3218 world;
    private final class_2338 pos;

    public class_3222(class_3218 world, class_2338 pos) {
        this.world = world;
        this.pos = pos;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2338 method_24515() {
        return pos;
    }

    public class_3218 method_51469() {
        return world;
    }

    /** Sends a chat message. */
    public void method_64398(class_2561 message) {
        // Kept and printed here, rather than sent to a client.
        messages.add(message.string());
        System.out.println("[Chat] " + message.string());
    }
}
