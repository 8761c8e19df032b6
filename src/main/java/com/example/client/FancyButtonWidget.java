/*
 * Button widget drawn as a flat colored box with a border and a centered label; it runs its
 * callback on click or on Enter, keypad Enter or Space. Hover and base colors apply while the
 * widget is active. When inactive, it is drawn in a fixed translucent grey with dimmed text and
 * ignores clicks; BlacklistScreen uses this for its read-only word rows. The callback receives the
 * button itself.
 */
package com.example.client;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class FancyButtonWidget extends class_339 {
    private final Consumer<FancyButtonWidget> onPress;
    private final int baseColor;
    private final int hoverColor;
    private final int borderColor;

    public FancyButtonWidget(int x, int y, int width, int height, class_2561 message,
                             int baseColor, int hoverColor, int borderColor,
                             Consumer<FancyButtonWidget> onPress) {
        super(x, y, width, height, message);
        this.baseColor = baseColor;
        this.hoverColor = hoverColor;
        this.borderColor = borderColor;
        this.onPress = onPress;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The hover color needs both method_25367() and the active flag; the inactive fill below
        // overrides either choice.
        int fill = (this.method_25367() && this.field_22763) ? hoverColor : baseColor;
        if (!this.field_22763) {
            fill = 0x66373737;
        }

        guiGraphics.method_25294(this.method_46426(), this.method_46427(), this.method_55442(), this.method_55443(), fill);
        guiGraphics.method_73198(this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), borderColor);

        int textColor = this.field_22763 ? 0xFFF2F2F2 : 0xFF9B9B9B;
        // Centers a label assumed to be 8 pixels tall, so a 20-pixel button puts the text 6 pixels
        // below its top.
        int textY = this.method_46427() + (this.method_25364() - 8) / 2;
        guiGraphics.method_27534(class_310.method_1551().field_1772, this.method_25369(),
                this.method_46426() + this.method_25368() / 2, textY, textColor);
    }

    @Override
    public void method_25348(class_11909 event, boolean fromTouch) {
        // Inactive buttons drop the click before method_25354 or the callback runs.
        if (!this.field_22763) {
            return;
        }

        this.method_25354(class_310.method_1551().method_1483());
        this.onPress.accept(this);
    }

    @Override
    public boolean method_25404(class_11908 event) {
        // Activates only when active and visible.
        if (!this.field_22763 || !this.field_22764) {
            return false;
        }

        int key = event.comp_4795();
        // These keys run the same steps as a click.
        if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER || key == GLFW.GLFW_KEY_SPACE) {
            this.method_25354(class_310.method_1551().method_1483());
            this.onPress.accept(this);
            return true;
        }

        // Other keys return false so the event is not consumed here.
        return false;
    }

    @Override
    protected void method_47399(class_6382 output) {
        // Filling output is delegated to method_37021.
        this.method_37021(output);
    }
}
