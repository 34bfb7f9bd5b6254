/*
 * Decides whether a base key with modifiers is off-limits: W, A, S, D and any MOUSE key always
 * are, otherwise the joined combo is checked against blocked sequences.
 */
package com.velvolin.autokeybinds;

import java.util.Set;

public final class ForbiddenKeys {

    private static final Set<String> FORBIDDEN_COMBOS = Set.of(
            "ALT+TAB",
            "ALT+SHIFT+TAB",
            "ALT+F4",
            "CTRL+ALT+DELETE",
            "WIN",
            "WIN+TAB"
    );

    private static final Set<String> FORBIDDEN_BASE_KEYS = Set.of(
            "W", "A", "S", "D"
    );

    public static boolean isForbidden(String baseKey, Set<String> modifiers) {

        if (FORBIDDEN_BASE_KEYS.contains(baseKey))
            return true;

        if (baseKey.startsWith("MOUSE"))
            return true;

        // Modifiers join in the set's iteration order, so CTRL then ALT with DELETE gives
        // CTRL+ALT+DELETE.
        String combo = String.join("+", modifiers);
        if (!combo.isEmpty()) combo += "+";
        combo += baseKey;

        for (String forbidden : FORBIDDEN_COMBOS) {
            // This is a substring test, so CTRL+ALT+F4 matches ALT+F4.
            if (combo.contains(forbidden))
                return true;
        }

        return false;
    }
}
