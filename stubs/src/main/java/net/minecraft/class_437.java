// Stand-in for Minecraft's screen (class_437), written for this project (Minecraft is not served here).
package net.minecraft;

public class class_437 {
}
