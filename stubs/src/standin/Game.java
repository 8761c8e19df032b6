// The stand-in game: loads the mods named in fabric.mod.json as Fabric Loader does, then plays the client
// from standard input, one event per line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class Game {
    public static void main(String[] args) throws Exception {
        load();
        play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    public static void load() throws Exception {
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(Game.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                entrypoints.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : entrypoints) {
                // Each entry must be a plain class-name string whose no-argument constructor is
                // accessible; Fabric Loader also takes entries written as objects with an adapter
                // and a value, or as member references, which fail here.
                for (JsonElement name : mod.has(kind) ? mod.getAsJsonArray(kind) : new JsonArray()) {
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) {
                        ((ModInitializer) entrypoint).onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
    }

    public static void play(BufferedReader in, PrintStream out) throws IOException {
        class_310 client = class_310.method_1551();
        List<String> chat = client.field_1705.method_1743().lines;
        int chatShown = chat.size();
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.strip().split(" ", 2);
            String rest = parts.length > 1 ? parts[1] : "";
            String[] numbers = rest.split(" ");
            try {
                switch (parts[0]) {
                    case "chat" -> client.receiveChat(rest);
                    case "key" -> client.pressKey(Integer.parseInt(rest));
                    case "type" -> client.type(rest);
                    case "click" -> client.click(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]));
                    case "scroll" -> client.scroll(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]),
                            Double.parseDouble(numbers[2]));
                    case "shot" -> ImageIO.write(client.render().image, "png", new File(rest));
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                out.println("? not understood, skipped: " + line);
                continue;
            }
            client.tick();
            for (; chatShown < chat.size(); chatShown++) {
                out.println("[chat] " + chat.get(chatShown));
            }
            if (client.field_1755 != null) {
                class_332 frame = client.render();
                out.println("[screen] " + String.join(" | ", frame.strings));
            }
        }
    }
}
