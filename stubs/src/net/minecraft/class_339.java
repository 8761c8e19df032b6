// Stand-in for Minecraft's ClickableWidget (class_339): a rectangle with a message, drawn while visible.
package net.minecraft;

public abstract class class_339 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private boolean hovered;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            hovered = isMouseOver(mouseX, mouseY);
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean method_25367() {
        return hovered;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_55442() {
        return x + width;
    }

    public int method_55443() {
        return y + height;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25348(class_11909 click, boolean doubled) {
    }

    public boolean method_25404(class_11908 input) {
        return false;
    }

    public void charTyped(String text) {
    }

    /**
     * Plays nothing here; the game's widget plays its button click sound through the sound
     * manager.
     */
    public void method_25354(class_1144 soundManager) {
    }

    public boolean method_25370() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    protected abstract void method_47399(class_6382 builder);

    protected void method_37021(class_6382 builder) {
        builder.put(message);
    }
}
