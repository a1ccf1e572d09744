// Stand-in for Brigadier's CommandContext, written for this project (Brigadier is not served here).
package com.mojang.brigadier.context;

import java.util.Map;

/**
 * The source that runs a command and its parsed arguments by name.
 */
public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
    public <V> V getArgument(String name, Class<V> type) {
        return type.cast(arguments.get(name));
    }
}
