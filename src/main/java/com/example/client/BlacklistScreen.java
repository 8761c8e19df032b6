/*
 * Editor screen over a working copy of the blacklist: words are added through a text box and
 * removed with per-row Delete buttons. Nothing reaches BlacklistConfig until Save or Done. Every
 * state change calls rebuildUi, which recomputes the layout from the screen size, clamps the
 * scroll offset and creates all widgets again, so only the visible slice of rows exists as
 * widgets. The scroll offset is counted in whole rows and shared by the row builder, the scrollbar
 * and the mouse-wheel handler.
 */
package com.example.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class BlacklistScreen extends class_437 {
    private static final int ROW_HEIGHT = 22;
    private static final int SCROLLBAR_WIDTH = 8;

    private final class_437 parent;
    /**
     * Working copy seeded from BlacklistConfig.getWords(); edits stay here until saveWords.
     */
    private final List<String> editableWords = new ArrayList<>();

    private class_342 inputBox;
    private class_2561 statusText = class_2561.method_43473();

    /**
     * Index of the first visible row, kept between 0 and getMaxScrollRows() by clampScroll.
     */
    private int scrollRow;
    /**
     * Typed text taken from the old input box so the recreated box starts with it.
     */
    private String draftInput = "";

    /**
     * Layout fields filled by computeLayout and read by rendering, hit testing and widget
     * placement.
     */
    private int panelLeft;
    private int panelTop;
    private int panelWidth;
    private int panelBottom;
    private int footerY;

    private int listX;
    private int listY;
    private int listWidth;
    private int listHeight;

    public BlacklistScreen(class_437 parent) {
        super(class_2561.method_43470("CensorChat"));
        this.parent = parent;
        this.editableWords.addAll(BlacklistConfig.getWords());
    }

    @Override
    protected void method_25426() {
        rebuildUi();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        method_52752(guiGraphics);

        guiGraphics.method_25296(0, 0, this.field_22789, this.field_22790, 0xD9101018, 0xE0181812);

        // Panel layers are painted before the superclass call, and the list frame, scrollbar and
        // status text after it, so those sit above what the superclass paints.
        guiGraphics.method_25294(panelLeft, panelTop, panelLeft + panelWidth, panelBottom, 0xCC151A26);
        guiGraphics.method_73198(panelLeft, panelTop, panelWidth, panelBottom - panelTop, 0xFF3A4E73);
        guiGraphics.method_25294(panelLeft, panelTop, panelLeft + panelWidth, panelTop + 24, 0xFF1F2F4A);
        guiGraphics.method_27535(this.field_22793, class_2561.method_43470("Blacklist Manager"),
                panelLeft + 8, panelTop + 8, 0xFFE8F2FF);

        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.method_73198(listX, listY, listWidth, listHeight, 0xFF2B3C5E);
        renderScrollbar(guiGraphics);

        if (!statusText.getString().isEmpty()) {
            guiGraphics.method_27535(this.field_22793, statusText, panelLeft + 10, panelBottom - 22, 0xFFB9E7B8);
        }
    }

    @Override
    public boolean method_25404(class_11908 event) {
        // Enter and keypad Enter add a word only while the input box has focus.
        if ((event.comp_4795() == GLFW.GLFW_KEY_ENTER || event.comp_4795() == GLFW.GLFW_KEY_KP_ENTER)
            && inputBox != null && inputBox.method_25370()) {
            addWord();
            return true;
        }
        return super.method_25404(event);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Wheel events outside the list, or when every word already fits, go to the superclass
        // unchanged.
        if (!isMouseInList(mouseX, mouseY) || getMaxScrollRows() <= 0) {
            return super.method_25401(mouseX, mouseY, scrollX, scrollY);
        }

        // One notch moves one row: a negative scrollY moves down and a positive one moves up, each
        // clamped to the valid range.
        if (scrollY < 0) {
            scrollRow = Math.min(getMaxScrollRows(), scrollRow + 1);
        } else if (scrollY > 0) {
            scrollRow = Math.max(0, scrollRow - 1);
        }
        // Rows are widgets placed from scrollRow, so they must be recreated for the scroll to
        // show.
        rebuildUi();
        return true;
    }

    @Override
    public void method_25419() {
        // Closing returns to the screen that opened this one, without saving.
        this.field_22787.method_1507(parent);
    }

    private void rebuildUi() {
        // The current text is read before the box is replaced; on the first call there is no box
        // yet, so draftInput stays empty.
        if (inputBox != null) {
            draftInput = inputBox.method_1882();
        }

        method_37067();
        computeLayout();
        // Clamping after computeLayout matters because a resize can change the visible row count
        // and with it the maximum offset.
        clampScroll();

        inputBox = new class_342(this.field_22793, panelLeft + 10, panelTop + 30, panelWidth - 140, 20,
                class_2561.method_43470("Word"));
        inputBox.method_47404(class_2561.method_43470("Type exact word"));
        inputBox.method_1852(draftInput);
        method_37063(inputBox);

        method_37063(new FancyButtonWidget(panelLeft + panelWidth - 120, panelTop + 30, 110, 20,
                class_2561.method_43470("Add Word"), 0xFF2B5E47, 0xFF3B7D61, 0xFF7BD3AA,
                button -> addWord()));

        // Only rows from scrollRow onward, up to the visible count, get widgets; with 12 words, 5
        // visible rows and scrollRow 7, indexes 7 to 11 are built.
        int start = scrollRow;
        int end = Math.min(editableWords.size(), start + getVisibleRows());

        for (int i = start; i < end; i++) {
            // Rows stack 22 pixels apart, starting 2 pixels below the list top, so 20-pixel
            // buttons leave a 2-pixel gap.
            int rowY = listY + 2 + (i - start) * ROW_HEIGHT;
            String word = editableWords.get(i);

            FancyButtonWidget row = new FancyButtonWidget(listX + 2, rowY, listWidth - SCROLLBAR_WIDTH - 98, 20,
                    class_2561.method_43470(word), 0xFF202A3D, 0xFF2A3752, 0xFF415A89,
                    button -> { });
            // The label button is made inactive, which in FancyButtonWidget greys it and ignores
            // clicks, so it only shows the word.
            row.field_22763 = false;
            method_37063(row);

            // The lambda captures this row's word, so Delete removes that value wherever the list
            // has scrolled.
            method_37063(new FancyButtonWidget(listX + listWidth - SCROLLBAR_WIDTH - 90, rowY, 82, 20,
                    class_2561.method_43470("Delete"), 0xFF6A2B2B, 0xFF8A3D3D, 0xFFCD7A7A,
                    button -> removeWord(word)));
        }

        method_37063(new FancyButtonWidget(panelLeft + panelWidth - 170, footerY, 74, 20,
                class_2561.method_43470("Save"), 0xFF264D73, 0xFF32658F, 0xFF76B6EC,
                button -> saveWords()));

        method_37063(new FancyButtonWidget(panelLeft + panelWidth - 90, footerY, 80, 20,
                class_2561.method_43470("Done"), 0xFF3A3C56, 0xFF4A4D70, 0xFF8E93C8,
                button -> saveAndClose()));
    }

    private void computeLayout() {
        // On a 480 by 270 screen the panel is 440 wide at x 20 with the footer at y 210, and the
        // list at (30, 82) is 420 by 116.
        panelWidth = Math.min(440, this.field_22789 - 40);
        panelLeft = (this.field_22789 - panelWidth) / 2;
        panelTop = 20;
        panelBottom = this.field_22790 - 16;
        footerY = panelBottom - 44;

        listX = panelLeft + 10;
        listY = panelTop + 62;
        listWidth = panelWidth - 20;
        // The 24-pixel floor keeps a list area on very short screens, where footerY - 12 could
        // fall above listY.
        listHeight = Math.max(24, footerY - 12 - listY);
    }

    private int getVisibleRows() {
        // Four pixels of padding come off before dividing: a height of 116 gives 112 / 22 = 5
        // rows, and at least one row is always reported.
        return Math.max(1, (listHeight - 4) / ROW_HEIGHT);
    }

    private int getMaxScrollRows() {
        // Zero when every word fits, which also turns off wheel scrolling.
        return Math.max(0, editableWords.size() - getVisibleRows());
    }

    private void clampScroll() {
        scrollRow = Math.max(0, Math.min(scrollRow, getMaxScrollRows()));
    }

    private boolean isMouseInList(double mouseX, double mouseY) {
        return mouseX >= listX && mouseX <= listX + listWidth
            && mouseY >= listY && mouseY <= listY + listHeight;
    }

    private void renderScrollbar(class_332 guiGraphics) {
        int scrollbarX = listX + listWidth - SCROLLBAR_WIDTH - 2;
        int scrollbarY = listY + 2;
        int scrollbarHeight = listHeight - 4;

        guiGraphics.method_25294(scrollbarX, scrollbarY, scrollbarX + SCROLLBAR_WIDTH,
                scrollbarY + scrollbarHeight, 0xFF182235);

        int total = editableWords.size();
        int visible = getVisibleRows();
        // When nothing overflows, the whole track is filled and the method returns before the
        // ratio below, which divides by getMaxScrollRows().
        if (total <= visible) {
            guiGraphics.method_25294(scrollbarX + 1, scrollbarY + 1, scrollbarX + SCROLLBAR_WIDTH - 1,
                    scrollbarY + scrollbarHeight - 1, 0xFF2D4163);
            return;
        }

        // The thumb gets the visible share of the track, at least 18 pixels: 5 of 12 rows on a
        // 112-pixel track gives 46 with 66 pixels of travel, so scrollRow 7 of 7 puts it 66 pixels
        // down.
        int thumbHeight = Math.max(18, (int) (scrollbarHeight * (visible / (double) total)));
        int travel = Math.max(1, scrollbarHeight - thumbHeight);
        int thumbY = scrollbarY + (int) Math.round((scrollRow / (double) getMaxScrollRows()) * travel);
        guiGraphics.method_25294(scrollbarX + 1, thumbY, scrollbarX + SCROLLBAR_WIDTH - 1,
                thumbY + thumbHeight, 0xFF5A83BA);
    }

    private void keepBottomInView() {
        scrollRow = getMaxScrollRows();
    }

    private void addWord() {
        String typed = inputBox.method_1882().trim();
        if (typed.isEmpty()) {
            statusText = class_2561.method_43470("Type a word first.");
            return;
        }

        // Duplicates are rejected case-insensitively, so Bad is refused when bad is already
        // listed.
        String typedLower = BlacklistConfig.normalizeForCompare(typed);
        for (String existing : editableWords) {
            if (BlacklistConfig.normalizeForCompare(existing).equals(typedLower)) {
                statusText = class_2561.method_43470("That word already exists.");
                return;
            }
        }

        editableWords.add(typed);
        // Sorting by lowercase keeps the list alphabetical regardless of case.
        editableWords.sort(Comparator.comparing(String::toLowerCase));
        // Clearing the box before rebuildUi makes the carried-over draft empty.
        inputBox.method_1852("");
        // The offset jumps to the last page of rows.
        keepBottomInView();
        statusText = class_2561.method_43470("Word added. Press Save to keep changes.");
        rebuildUi();
    }

    private void removeWord(String word) {
        // Removes the first entry equal to the captured word; clampScroll then pulls the offset
        // back if the last page shrank.
        editableWords.remove(word);
        clampScroll();
        statusText = class_2561.method_43470("Word removed. Press Save to keep changes.");
        rebuildUi();
    }

    private void saveWords() {
        // replaceWords trims and deduplicates again, then save writes the result to disk.
        BlacklistConfig.replaceWords(editableWords);
        BlacklistConfig.save();
        statusText = class_2561.method_43470("Saved.");
    }

    private void saveAndClose() {
        saveWords();
        // Done saves exactly as Save does and then returns to the parent screen.
        method_25419();
    }
}
