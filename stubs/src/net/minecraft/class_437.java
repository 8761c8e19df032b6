// Stand-in for Minecraft's Screen (class_437): holds its child widgets and the focused one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.render(context, mouseX, mouseY, delta);
        }
    }

    public void method_52752(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF202020);
    }

    public boolean method_25404(class_11908 input) {
        // Escape always closes here; the game's screen first asks whether it may close on Escape,
        // and it also moves focus on Tab.
        if (input.comp_4795() == 256) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(input);
    }

    /**
     * Drops every wheel turn; the game's screen passes it to the child under the pointer.
     */
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void charTyped(String text) {
        if (focused != null) {
            focused.charTyped(text);
        }
    }

    // The first visible child under the point takes focus and the click; a click may rebuild the children.
    public void mouseClicked(double mouseX, double mouseY) {
        for (class_339 child : children) {
            if (child.field_22764 && child.isMouseOver(mouseX, mouseY)) {
                if (focused != null) {
                    focused.setFocused(false);
                }
                focused = child;
                child.setFocused(true);
                child.method_25348(new class_11909(mouseX, mouseY), false);
                return;
            }
        }
    }

    protected void method_37067() {
        children.clear();
        focused = null;
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }
}
