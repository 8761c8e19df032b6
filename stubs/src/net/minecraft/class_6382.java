// Stand-in for Minecraft's NarrationMessageBuilder (class_6382): collects narrated text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6382 {
    public final List<String> parts = new ArrayList<>();

    public void put(class_2561 text) {
        parts.add(text.getString());
    }
}
