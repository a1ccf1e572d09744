// Stand-in for Brigadier's argument builders and command nodes, written for this project (Brigadier
// is not served here). One class serves literal nodes (no type) and argument nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /**
     * Matches the remaining tokens below this node: a literal child takes its own word, an argument
     * child parses its tokens; the last node's command runs with the parsed arguments.
     */
    public int run(Deque<String> tokens, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (tokens.isEmpty()) {
            if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return command.run(new CommandContext<>(source, arguments));
        }
        CommandSyntaxException failure = new CommandSyntaxException("Unknown or incomplete command at '" + tokens.peek() + "'");
        for (ArgumentBuilder<S> child : children) {
            Deque<String> rest = new ArrayDeque<>(tokens);
            Map<String, Object> parsed = new HashMap<>(arguments);
            if (child.type == null) {
                if (!child.name.equals(rest.poll())) continue;
            } else {
                try {
                    parsed.put(child.name, child.type.parse(rest));
                } catch (CommandSyntaxException e) {
                    failure = e;
                    continue;
                }
            }
            // The first matching child decides, with no retry of siblings. Brigadier instead
            // parses every branch and compares them.
            return child.run(rest, source, parsed);
        }
        throw failure;
    }
}
