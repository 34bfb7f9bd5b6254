/*
 * Reads and rewrites the key_ lines of options.txt in the working directory, leaving other lines
 * intact. Reading keeps file order in a LinkedHashMap, and writing puts non-key lines first, then
 * the map's entries in its order.
 */
package com.velvolin.autokeybinds;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KeybindScanner {

    private static final Path OPTIONS = Path.of("options.txt");

    public static Map<String, String> readKeybinds() {

        Map<String, String> map = new LinkedHashMap<>();

        try {
            for (String line : Files.readAllLines(OPTIONS)) {
                if (!line.startsWith("key_")) continue;

                // With a limit of 2 it splits at the first colon only, so the value keeps any
                // later colons.
                String[] split = line.split(":", 2);
                map.put(split[0], split[1]);
            }
        } catch (IOException ignored) {}

        // If the file is missing or unreadable, the map is empty.
        return map;
    }

    public static boolean writeKeybinds(Map<String, String> map) {

        try {
            List<String> out = new ArrayList<>();

            // keep all non-keybind options
            if (Files.exists(OPTIONS)) {
                for (String line : Files.readAllLines(OPTIONS)) {
                    // Old key_ lines are dropped, so only keybinds in the map survive.
                    if (!line.startsWith("key_")) out.add(line);
                }
            }

            for (var e : map.entrySet()) {
                out.add(e.getKey() + ":" + e.getValue());
            }

            Files.write(OPTIONS, out);
            return true;

        } catch (IOException ignored) {
            return false;
        }
    }
}
