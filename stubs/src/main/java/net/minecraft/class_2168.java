// Stand-in for Minecraft's command source (class_2168), written for this project (Minecraft is not served here).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Who runs a command: a player, or none (the console).
 */
public record class_2168(class_3222 player) {
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** Sends feedback to the player who ran the command. */
    public void method_45068(class_2561 feedback) {
        // A null player throws, unlike Minecraft's console.
        player.method_64398(feedback);
    }
}
