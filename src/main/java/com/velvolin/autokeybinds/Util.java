/*
 * Provides the key-binding helpers. It tells whether a binding id belongs to the base game, and it
 * picks the first key value, with or without one modifier, that is neither in a given used set nor
 * rejected by ForbiddenKeys. MODIFIERS and KEYS together set the order in which candidates are
 * tried.
 */
package com.velvolin.autokeybinds;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class Util {

    /**
     * Ids as they read after the "key_" prefix of an options.txt entry; isVanillaKeybind strips
     * that prefix before looking here.
     */
    private static final Set<String> VANILLA_KEYBINDS = Set.of(
            "key.attack", "key.use", "key.forward", "key.left", "key.back", "key.right",
            "key.jump", "key.sneak", "key.sprint", "key.drop", "key.inventory", "key.chat",
            "key.playerlist", "key.pickItem", "key.command", "key.socialInteractions",
            "key.screenshot", "key.togglePerspective", "key.smoothCamera", "key.fullscreen",
            "key.spectatorOutlines", "key.swapOffhand", "key.saveToolbarActivator",
            "key.loadToolbarActivator", "key.advancements",
            "key.hotbar.1", "key.hotbar.2", "key.hotbar.3", "key.hotbar.4", "key.hotbar.5",
            "key.hotbar.6", "key.hotbar.7", "key.hotbar.8", "key.hotbar.9"
    );

    // Each modifier as Forge writes it after the key in options.txt, beside its ForbiddenKeys name.
    private static final String[][] MODIFIERS = {
            {"", ""}, {":CONTROL", "CTRL"}, {":SHIFT", "SHIFT"}, {":ALT", "ALT"}
    };

    /**
     * Filled once by the static block with a to z, then 0 to 9, then f1 to f12: 48 keys, in the
     * order they are tried.
     */
    private static final List<String> KEYS = new ArrayList<>();

    static {
        for (char c : "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray())
            KEYS.add(String.valueOf(c));
        for (int i = 1; i <= 12; i++)
            KEYS.add("f" + i);
    }

    public static boolean isVanillaKeybind(String id) {
        // The first four characters are dropped unchecked, so id must start with "key_";
        // "key_key.jump" becomes "key.jump".
        return VANILLA_KEYBINDS.contains(id.substring("key_".length()));
    }

    public static Optional<String> findFreeKeybind(Set<String> used) {

        // All 48 bare keys are tried before any CONTROL key, then SHIFT, then ALT, giving at most
        // 192 candidates.
        for (String[] modifier : MODIFIERS) {
            Set<String> modifiers = modifier[1].isEmpty() ? Set.of() : Set.of(modifier[1]);

            for (String key : KEYS) {
                String value = "key.keyboard." + key + modifier[0];

                // ForbiddenKeys is given upper-case names, so "f4" is checked as "F4"; the empty
                // modifier becomes an empty set.
                if (!used.contains(value) && !ForbiddenKeys.isForbidden(key.toUpperCase(), modifiers))
                    return Optional.of(value);
            }
        }

        // Reached only when every candidate is used or forbidden.
        return Optional.empty();
    }
}
