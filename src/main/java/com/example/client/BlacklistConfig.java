/*
 * Holds the blacklist in memory and persists it as pretty-printed JSON with a single words array
 * in the loader's config directory. load replaces the in-memory set from disk and writes an empty
 * file when none exists. replaceWords swaps the set without touching disk, so callers pair it with
 * save. Entries are trimmed, blanks are dropped and exact duplicates collapse while insertion
 * order is kept. Case is preserved, and case-insensitive comparison is left to
 * normalizeForCompare. Every method that touches the set is synchronized on the class.
 */
package com.example.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class BlacklistConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE_PATH = FabricLoader.getInstance().getConfigDir().resolve("censorchat-blacklist.json");
    private static final Set<String> WORDS = new LinkedHashSet<>();

    private BlacklistConfig() {
    }

    public static synchronized void load() {
        // Clearing first means a missing, unreadable or malformed file leaves the list empty
        // rather than stale.
        WORDS.clear();
        if (!Files.exists(FILE_PATH)) {
            // WORDS was just cleared, so this creates the file with an empty words list.
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(FILE_PATH)) {
            Data data = GSON.fromJson(reader, Data.class);
            if (data == null || data.words == null) {
                return;
            }

            // For example, a file holding [" bad ", "", "bad"] yields the single entry bad.
            for (String word : data.words) {
                String normalized = normalizeWord(word);
                if (!normalized.isEmpty()) {
                    WORDS.add(normalized);
                }
            }
        } catch (IOException | JsonParseException ignored) {
        }
    }

    public static synchronized void save() {
        try {
            Files.createDirectories(FILE_PATH.getParent());
            Data data = new Data();
            data.words = new ArrayList<>(WORDS);

            try (Writer writer = Files.newBufferedWriter(FILE_PATH)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException ignored) {
        }
    }

    public static synchronized List<String> getWords() {
        // Returns a read-only copy, so later changes to the set never reach a caller holding the
        // list.
        return Collections.unmodifiableList(new ArrayList<>(WORDS));
    }

    public static synchronized void replaceWords(Collection<String> words) {
        WORDS.clear();
        for (String word : words) {
            String normalized = normalizeWord(word);
            if (!normalized.isEmpty()) {
                WORDS.add(normalized);
            }
        }
    }

    /**
     * Lowercases with Locale.ROOT so matching does not depend on the user's locale; null becomes
     * an empty string, which callers skip.
     */
    public static String normalizeForCompare(String word) {
        return word == null ? "" : word.toLowerCase(Locale.ROOT);
    }

    private static String normalizeWord(String word) {
        return word == null ? "" : word.trim();
    }

    @Environment(EnvType.CLIENT)
    private static class Data {
        private List<String> words = new ArrayList<>();
    }
}
