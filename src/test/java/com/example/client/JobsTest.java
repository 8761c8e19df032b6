/*
 * Drives the mod through the Game class of the standin package. The mod is loaded once from
 * fabric.mod.json with standard error captured. Each test then feeds keys, typing, clicks, wheel
 * turns, chat and ticks to the one shared client, and checks drawn strings, pixel colours, chat
 * lines, the stored list and the config file. Because that client, the static list and the file
 * are shared, backToGame resets the screen and chat before each test, and open sets the words
 * first.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_6382;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/** One test per job in JOBS.md, with the mod loaded once by the stand-in game from fabric.mod.json. */
class JobsTest {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final Path FILE = Path.of("config", "censorchat-blacklist.json");
    private static String log;
    private static List<String> wordsAfterLoad;

    @BeforeAll
    static void loadMod() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"words\": [\"bad\"]}");
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            Game.load();
        } finally {
            System.setErr(err);
        }
        log = captured.toString();
        wordsAfterLoad = BlacklistConfig.getWords();
    }

    @BeforeEach
    void backToGame() {
        // Closing any leftover screen and ticking once runs pending tasks and end-of-tick
        // listeners, so each test starts in game; the chat is emptied after that tick.
        CLIENT.method_1507(null);
        CLIENT.tick();
        CLIENT.field_1705.method_1743().lines.clear();
    }

    /**
     * Key 72 is GLFW's H; with no screen open it reaches the key bindings, and the tick lets the
     * mod act on the press.
     */
    private static void open(String... words) {
        BlacklistConfig.replaceWords(List.of(words));
        CLIENT.pressKey(72);
        CLIENT.tick();
    }

    /**
     * The click at (100, 60) must focus the word box, since the screen passes typed text and keys
     * only to its focused child.
     */
    private static void add(String word, int enterKey) {
        CLIENT.click(100, 60);
        CLIENT.type(word);
        CLIENT.pressKey(enterKey);
    }

    private static List<String> drawn() {
        return CLIENT.render().strings;
    }

    /**
     * Title, placeholder and Add label come first and Save follows the last row, so the slice
     * between them, minus the Delete labels, is the visible words; open("bad") draws title, box,
     * Add, bad, Delete, Save, Done and gives [bad].
     */
    private static List<String> rows() {
        List<String> strings = drawn();
        return strings.subList(3, strings.indexOf("Save")).stream().filter(s -> !s.equals("Delete")).toList();
    }

    @Test
    void loadingRunsTheMainAndClientEntrypoints() {
        assertTrue(log.contains("censorchat - Hello Fabric world!"), log);
        assertEquals(List.of("bad"), wordsAfterLoad);
    }

    @Test
    void wordListOnStartIsTrimmedWithoutEmptiesOrRepeats() throws Exception {
        Files.writeString(FILE, "{\"words\": [\" bad \", \"\", \"bad\", null, \"Ugly\", \"ugly\"]}");
        BlacklistConfig.load();
        assertEquals(List.of("bad", "Ugly", "ugly"), BlacklistConfig.getWords());
    }

    @Test
    void chatLinesWithListedWordsAreMaskedOnTheNextTick() {
        BlacklistConfig.replaceWords(List.of("bad"));
        List<String> chat = CLIENT.field_1705.method_1743().lines;
        // The line is held back, so the mod cancelled it; its masked copy appears on the tick,
        // while "bad, fine" has no whole-token match and is added at once.
        CLIENT.receiveChat("hello  BAD world");
        assertEquals(List.of(), chat);
        CLIENT.tick();
        CLIENT.receiveChat("bad, fine");
        assertEquals(List.of("hello  *** world", "bad, fine"), chat);
    }

    @Test
    void eachQueuedPressOpensTheMenuOverTheScreenThatWasOpen() {
        // Presses are only counted until the tick; after it, Escape on the top menu shows a second
        // menu under it and another Escape leaves none, so only the two H presses opened one.
        CLIENT.pressKey(72);
        CLIENT.pressKey(72);
        CLIENT.pressKey(71);
        assertNull(CLIENT.field_1755);
        CLIENT.tick();
        class_437 top = CLIENT.field_1755;
        CLIENT.pressKey(256);
        assertNotSame(top, CLIENT.field_1755);
        assertInstanceOf(BlacklistScreen.class, CLIENT.field_1755);
        CLIENT.pressKey(256);
        assertNull(CLIENT.field_1755);
    }

    @Test
    void addingAWordSortsClearsAndShowsTheLastPage() {
        // Clicking Add at (400, 60) with an empty box shows a hint. After "  A " is added, the
        // seven sorted words show their last five, c to g, with the box emptied. "a" is then
        // refused as a repeat, and nothing reaches the store without Save.
        open("b", "c", "d", "e", "f", "g");
        CLIENT.click(400, 60);
        assertTrue(drawn().contains("Type a word first."));
        add("  A ", 257);
        List<String> strings = drawn();
        assertEquals(List.of("c", "d", "e", "f", "g"), rows());
        assertEquals("Type exact word", strings.get(1));
        assertEquals("Word added. Press Save to keep changes.", strings.get(strings.size() - 1));
        add("a", 335);
        assertTrue(drawn().contains("That word already exists."));
        assertEquals(List.of("b", "c", "d", "e", "f", "g"), BlacklistConfig.getWords());
    }

    @Test
    void deletingAWordClampsTheScroll() {
        // One turn down shows c to g, so the Delete at (390, 94) is on c's row; the five words
        // left then fit, the offset clamps to 0 and b shows again.
        open("b", "c", "d", "e", "f", "g");
        CLIENT.scroll(100, 120, -1);
        assertEquals(List.of("c", "d", "e", "f", "g"), rows());
        CLIENT.click(390, 94);
        assertEquals(List.of("b", "d", "e", "f", "g"), rows());
        assertTrue(drawn().contains("Word removed. Press Save to keep changes."));
    }

    @Test
    void theWheelScrollsTheListWithinBoundsAndMovesTheThumb() {
        // Seven words in five rows allow offsets 0 to 2, and a negative amount scrolls down. The
        // turn at (5, 5) changes nothing, three turns at (100, 120) stop at 2 (d to h), and one
        // turn up gives 1. Meanwhile the thumb colour moves from (443, 90) to (443, 190).
        open("b", "c", "d", "e", "f", "g", "h");
        assertEquals(0xFF5A83BA, CLIENT.render().image.getRGB(443, 90));
        CLIENT.scroll(5, 5, -1);
        assertEquals(List.of("b", "c", "d", "e", "f"), rows());
        for (int i = 0; i < 3; i++) {
            CLIENT.scroll(100, 120, -1);
        }
        assertEquals(List.of("d", "e", "f", "g", "h"), rows());
        assertEquals(0xFF182235, CLIENT.render().image.getRGB(443, 90));
        assertEquals(0xFF5A83BA, CLIENT.render().image.getRGB(443, 190));
        CLIENT.scroll(100, 120, 1);
        assertEquals(List.of("c", "d", "e", "f", "g"), rows());
    }

    @Test
    void saveStoresTheListDoneSavesAndClosesEscapeDiscards() throws Exception {
        // (300, 220) is Save and (400, 220) is Done; Escape closes without storing the added
        // "mean", while Done stores it.
        open("bad");
        add("ugly", 257);
        CLIENT.click(300, 220);
        assertTrue(drawn().contains("Saved."));
        assertEquals(List.of("bad", "ugly"), BlacklistConfig.getWords());
        assertTrue(Files.readString(FILE).contains("\"ugly\""));
        CLIENT.receiveChat("so ugly");
        CLIENT.tick();
        assertEquals(List.of("so ****"), CLIENT.field_1705.method_1743().lines);

        add("mean", 257);
        CLIENT.pressKey(256);
        assertNull(CLIENT.field_1755);
        assertEquals(List.of("bad", "ugly"), BlacklistConfig.getWords());

        open("bad");
        add("mean", 257);
        CLIENT.click(400, 220);
        assertNull(CLIENT.field_1755);
        assertEquals(List.of("bad", "mean"), BlacklistConfig.getWords());
    }

    @Test
    void theScreenDrawsItsPanelRowsButtonsAndScrollbar() {
        open("bad");
        class_332 frame = CLIENT.render();
        assertEquals(List.of("Blacklist Manager", "Type exact word", "Add Word", "bad", "Delete", "Save", "Done"),
                frame.strings);
        assertEquals(0xFF2D4163, frame.image.getRGB(443, 90));
        assertEquals(0xFF1F2F4A, frame.image.getRGB(200, 30));
    }

    @Test
    void theFancyButtonDrawsItsColoursAndIsPressedOnlyWhenActive() {
        int[] presses = {0};
        // The point (12, 12) takes the fill colour and the corner (10, 10) the outline; with the
        // pointer at (50, 20), inside the 10–110 by 10–30 rectangle, it takes the hover colour.
        FancyButtonWidget button = new FancyButtonWidget(10, 10, 100, 20, class_2561.method_43470("Go"),
                0xFF112233, 0xFF445566, 0xFF778899, b -> presses[0]++);
        class_332 away = new class_332(120, 40);
        button.render(away, 0, 0, 0);
        assertEquals(0xFF112233, away.image.getRGB(12, 12));
        assertEquals(0xFF778899, away.image.getRGB(10, 10));
        assertEquals(List.of("Go"), away.strings);
        class_332 over = new class_332(120, 40);
        button.render(over, 50, 20, 0);
        assertEquals(0xFF445566, over.image.getRGB(12, 12));

        // Enter, keypad Enter and Space (257, 335, 32) each press it and A (65) does not, so with
        // the click the count is four.
        for (int key : new int[] {257, 335, 32}) {
            assertTrue(button.method_25404(new class_11908(key)));
        }
        assertFalse(button.method_25404(new class_11908(65)));
        button.method_25348(new class_11909(50, 20), false);
        assertEquals(4, presses[0]);
        class_6382 narration = new class_6382();
        button.method_47399(narration);
        assertEquals(List.of("Go"), narration.parts);

        button.field_22764 = false;
        assertFalse(button.method_25404(new class_11908(257)));
        button.field_22764 = true;
        // With field_22763 false it draws 0x66373737 and ignores both keys and clicks.
        button.field_22763 = false;
        class_332 inactive = new class_332(120, 40);
        button.render(inactive, 50, 20, 0);
        assertEquals(0x66373737, inactive.image.getRGB(12, 12));
        assertFalse(button.method_25404(new class_11908(257)));
        button.method_25348(new class_11909(50, 20), false);
        assertEquals(4, presses[0]);
    }
}
