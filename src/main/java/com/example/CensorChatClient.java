/*
 * Client-side setup that loads the stored blacklist, registers a key binding (H by default) that
 * opens the blacklist editor, and filters incoming chat. Each received chat message is flattened
 * to a string and run through ChatCensor against a snapshot of the current words. An unchanged
 * message passes through. A changed one is suppressed and replaced by a plain-text message that
 * carries the censored string.
 */
package com.example;

import com.example.client.BlacklistConfig;
import com.example.client.BlacklistScreen;
import com.example.client.ChatCensor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CensorChatClient implements ClientModInitializer {

    private static class_304 openMenuKey;

    @Override
    public void onInitializeClient() {
        BlacklistConfig.load();

        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.censorchat.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping drains every pending trigger in one tick, so each one opens a new editor
            // with client.field_1755 as its parent.
            while (openMenuKey.method_1436()) {
                client.method_1507(new BlacklistScreen(client.field_1755));
            }
        });

        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            String original = message.getString();
            String censored = ChatCensor.censorMessage(original, BlacklistConfig.getWords());
            // ChatCensor returns its input when nothing matched, so equality means no word was
            // masked.
            if (original.equals(censored)) {
                return true;
            }

            class_310 client = class_310.method_1551();
            // The display is deferred with execute, so it runs as a separate task rather than
            // inside the event callback.
            client.execute(() -> client.field_1705.method_1743().method_1812(class_2561.method_43470(censored)));
            // Returning false cancels the original message, so only the censored copy appears.
            return false;
        });
    }
}
