/*
 * Checks masking: listed words match whole tokens in any case, and each letter becomes an asterisk
 * with the spacing kept; when nothing matches, the same String instance comes back.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

class ChatCensorTest {
    @Test
    void masksWholeTokensInAnyCaseAndKeepsSpacing() {
        // "Oh" and "BAD" match in another case, while "badly" and "bad," stay because neither
        // whole token is listed.
        assertEquals("** \t***  badly bad, ***",
                ChatCensor.censorMessage("Oh \tBAD  badly bad, bad", List.of("bad", "OH")));
    }

    @Test
    void returnsTheSameMessageWhenNothingIsMasked() {
        String message = "nothing bad here";
        assertSame(message, ChatCensor.censorMessage(message, List.of("worse")));
        assertSame(message, ChatCensor.censorMessage(message, List.of("")));
        assertSame(message, ChatCensor.censorMessage(message, List.of()));
    }
}
