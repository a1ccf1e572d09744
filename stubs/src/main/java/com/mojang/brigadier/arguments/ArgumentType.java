// Stand-in for Brigadier's ArgumentType, written for this project (Brigadier is not served here).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Deque;

public interface ArgumentType<T> {
    /** Takes the tokens this argument needs from the front of the line. */
    T parse(Deque<String> tokens) throws CommandSyntaxException;
}
