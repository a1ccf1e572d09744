// Stand-in for Minecraft's text renderer (class_327), written for this project (Minecraft is not served here).
package net.minecraft;

public class class_327 {
}
