// Stand-in for Minecraft's DrawContext (class_332): draws with Java2D onto an image and keeps the strings drawn.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final BufferedImage image;
    public final List<String> strings = new ArrayList<>();
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int argbTop, int argbBottom) {
        graphics.setPaint(new GradientPaint(x1, y1, new Color(argbTop, true), x1, y2, new Color(argbBottom, true)));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_73198(int x, int y, int width, int height, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.drawRect(x, y, width - 1, height - 1);
    }

    /**
     * Ignores the text renderer: the string is recorded, then drawn in Java2D's default font with
     * its baseline 8 pixels below y, not with the game's font.
     */
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int argb) {
        strings.add(text.getString());
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text.getString(), x, y + 8);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int argb) {
        int width = graphics.getFontMetrics().stringWidth(text.getString());
        method_27535(textRenderer, text, centerX - width / 2, y, argb);
    }
}
