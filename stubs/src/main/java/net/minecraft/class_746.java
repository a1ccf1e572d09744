// Stand-in for Minecraft's client player (class_746), written for this project (Minecraft is not served here).
package net.minecraft;

public class class_746 {
}
