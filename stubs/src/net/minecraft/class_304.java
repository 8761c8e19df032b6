// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key until they are drained.
package net.minecraft;

public class class_304 {
    private final int keyCode;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        // Only the key code is kept; Minecraft's KeyBinding also keeps its name, type and
        // category.
        this.keyCode = keyCode;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    void press(int key) {
        if (key == keyCode) {
            timesPressed++;
        }
    }

    // Stand-in for KeyBinding.Category; field_62556 is MISC.
    public static final class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
