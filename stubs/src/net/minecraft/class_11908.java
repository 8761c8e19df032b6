// Stand-in for Minecraft's KeyInput (class_11908): comp_4795 is the GLFW key code.
package net.minecraft;

public record class_11908(int comp_4795) {
}
