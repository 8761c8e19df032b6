// Stand-in for Minecraft's TextFieldWidget (class_342): a one-line box that takes typed characters while focused.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private class_2561 placeholder = class_2561.method_43473();

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 narrationText) {
        super(x, y, width, height, narrationText);
        this.textRenderer = textRenderer;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Appends text whole, with no cursor or length cap; the game's field inserts at its cursor and
     * caps length, 32 characters by default.
     */
    @Override
    public void charTyped(String typed) {
        text += typed;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(method_46426(), method_46427(), method_55442(), method_55443(), 0xFF000000);
        context.method_73198(method_46426(), method_46427(), method_25368(), method_25364(),
                method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        boolean empty = text.isEmpty();
        context.method_27535(textRenderer, empty ? placeholder : class_2561.method_43470(text),
                method_46426() + 4, method_46427() + 6, empty ? 0xFF707070 : 0xFFE0E0E0);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }
}
