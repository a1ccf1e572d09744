// Stand-in for Brigadier's CommandDispatcher, written for this project (Brigadier is not served here).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;

/**
 * Keeps the registered command tree and executes typed lines against it.
 */
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Executes a line such as "vox pos1 1 64 2" for the source; returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        // Splits on whitespace only; Brigadier also reads quoted strings.
        return root.run(new ArrayDeque<>(List.of(input.trim().split("\\s+"))), source, Map.of());
    }
}
