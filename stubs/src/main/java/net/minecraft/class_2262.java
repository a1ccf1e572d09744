// Stand-in for Minecraft's block position argument (class_2262), written for this project (Minecraft is not served here).
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Deque;

/**
 * Three integers, x y z.
 */
public class class_2262 implements ArgumentType<class_2338> {
    public static class_2262 method_9698() {
        return new class_2262();
    }

    public static class_2338 method_9696(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2338.class);
    }

    @Override
    public class_2338 parse(Deque<String> tokens) throws CommandSyntaxException {
        // Accepts only three plain integers, unlike Minecraft's block position argument, which
        // also takes relative "~" and local "^" coordinates.
        int[] xyz = new int[3];
        for (int i = 0; i < 3; i++) {
            String token = tokens.poll();
            if (token == null) throw new CommandSyntaxException("Incomplete position: x y z expected");
            try {
                xyz[i] = Integer.parseInt(token);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Invalid integer '" + token + "'");
            }
        }
        return new class_2338(xyz[0], xyz[1], xyz[2]);
    }
}
