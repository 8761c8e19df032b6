// Stand-in for Minecraft's ChatHud (class_338): keeps the chat lines shown, oldest first.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_338 {
    public final List<String> lines = new CopyOnWriteArrayList<>();

    public void method_1812(class_2561 message) {
        // Kept without limit; Minecraft's ChatHud drops messages past 100.
        lines.add(message.getString());
    }
}
