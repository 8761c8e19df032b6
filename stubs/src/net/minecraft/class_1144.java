// Stand-in for Minecraft's SoundManager (class_1144): a sound device; it plays nothing.
package net.minecraft;

public class class_1144 {
}
