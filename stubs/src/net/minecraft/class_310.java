// Stand-in for Minecraft's MinecraftClient (class_310): the client, its screen, chat HUD and input loop.
package net.minecraft;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

public class class_310 {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public final class_329 field_1705 = new class_329();
    public final class_327 field_1772 = new class_327();
    public final List<class_304> keyBindings = new ArrayList<>();
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int mouseX;
    private int mouseY;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Only stores and initialises the new screen; the game's client also removes the old screen
     * and opens its title screen when given null with no world loaded.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
    }

    public void receiveChat(String text) {
        class_2561 message = class_2561.method_43470(text);
        for (ClientReceiveMessageEvents.AllowChat listener : ClientReceiveMessageEvents.ALLOW_CHAT.listeners()) {
            if (!listener.allowReceiveChatMessage(message, null, null, null, Instant.now())) {
                return;
            }
        }
        field_1705.method_1743().method_1812(message);
    }

    public void pressKey(int keyCode) {
        if (field_1755 != null) {
            field_1755.method_25404(new class_11908(keyCode));
        } else {
            keyBindings.forEach(binding -> binding.press(keyCode));
        }
    }

    public void type(String text) {
        if (field_1755 != null) {
            field_1755.charTyped(text);
        }
    }

    public void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        if (field_1755 != null) {
            field_1755.mouseClicked(x, y);
        }
    }

    public void scroll(int x, int y, double amount) {
        mouseX = x;
        mouseY = y;
        if (field_1755 != null) {
            field_1755.method_25401(x, y, 0, amount);
        }
    }

    /**
     * Draws only the open screen onto a fresh blank frame; nothing of the world or HUD is drawn.
     */
    public class_332 render() {
        class_332 context = new class_332(WIDTH, HEIGHT);
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0);
        }
        return context;
    }
}
