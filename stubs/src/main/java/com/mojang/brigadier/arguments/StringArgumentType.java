// Stand-in for Brigadier's StringArgumentType, written for this project (Brigadier is not served here).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.Deque;

public class StringArgumentType implements ArgumentType<String> {
    /** One word. */
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(Deque<String> tokens) {
        return tokens.poll();
    }
}
