/*
 * Masks chat words that match a blacklist entry exactly, ignoring case, with one asterisk per
 * character, and leaves all other text and spacing as it was. The blacklist is lowercased into a
 * set on each call. The same string instance is returned when nothing was replaced, which lets the
 * caller detect a change.
 */
package com.example.client;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ChatCensor {
    private ChatCensor() {
    }

    public static String censorMessage(String message, Collection<String> blacklistWords) {
        if (message == null || message.isEmpty() || blacklistWords.isEmpty()) {
            return message;
        }

        Set<String> loweredBlacklist = new HashSet<>();
        for (String blacklisted : blacklistWords) {
            String normalized = BlacklistConfig.normalizeForCompare(blacklisted);
            if (!normalized.isEmpty()) {
                loweredBlacklist.add(normalized);
            }
        }

        if (loweredBlacklist.isEmpty()) {
            return message;
        }

        // Splitting at every whitespace boundary makes each whitespace character its own token, so
        // joining restores the spacing; "say bad!" splits into say, a space and bad!, and bad!
        // does not match bad.
        String[] tokens = message.split("(?<=\\s)|(?=\\s)");
        boolean changed = false;

        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];
            if (token.isBlank()) {
                continue;
            }

            // A token must equal a whole entry, so bad masks Bad but not badly.
            if (loweredBlacklist.contains(BlacklistConfig.normalizeForCompare(token))) {
                tokens[i] = blurToken(token);
                changed = true;
            }
        }

        if (!changed) {
            return message;
        }
        return String.join("", tokens);
    }

    private static String blurToken(String token) {
        return "*".repeat(Math.max(1, token.length()));
    }
}
