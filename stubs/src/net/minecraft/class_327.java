// Stand-in for Minecraft's TextRenderer (class_327): text is drawn by the DrawContext's Java2D font.
package net.minecraft;

public class class_327 {
}
