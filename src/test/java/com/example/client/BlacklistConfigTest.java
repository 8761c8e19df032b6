/*
 * Checks the blacklist store and its file under the working directory: a missing file is created
 * with an empty words array, unreadable or wrongly shaped content empties the list and leaves the
 * file as written, and replacing the list trims entries and drops empty, null and exact repeats.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class BlacklistConfigTest {
    private static final Path FILE = Path.of("config", "censorchat-blacklist.json");

    @Test
    void aMissingFileIsCreatedHoldingAnEmptyList() throws Exception {
        Files.deleteIfExists(FILE);
        // Seeding "bad" first means an empty result proves that load replaced the old list instead
        // of keeping it.
        BlacklistConfig.replaceWords(List.of("bad"));
        BlacklistConfig.load();
        assertEquals(List.of(), BlacklistConfig.getWords());
        assertEquals(0, JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().getAsJsonArray("words").size());
    }

    @Test
    void emptyNullOrMalformedFilesLeaveTheListEmptyAndTheFileUntouched() throws Exception {
        Files.createDirectories(FILE.getParent());
        for (String content : List.of("", "null", "{\"words\": null}", "{\"words\": [", "[\"bad\"]")) {
            Files.writeString(FILE, content);
            BlacklistConfig.replaceWords(List.of("bad"));
            BlacklistConfig.load();
            assertEquals(List.of(), BlacklistConfig.getWords(), content);
            assertEquals(content, Files.readString(FILE));
        }
    }

    @Test
    void replacingTrimsAndDropsEmptiesAndExactRepeatsOnly() {
        // Arrays.asList allows the null element; " a " trims to a repeat of "a", while "A" differs
        // in case and stays.
        BlacklistConfig.replaceWords(Arrays.asList(" a ", "a", "A", "", null));
        assertEquals(List.of("a", "A"), BlacklistConfig.getWords());
    }
}
