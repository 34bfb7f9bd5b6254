/*
 * Keeps a JSON record of auto-assigned keybinds, mapping each keybind id to its values before and
 * after. load returns an empty record when the file is absent or fails to read or parse. save
 * creates the folder, overwrites the file and ignores any error.
 */
package com.velvolin.autokeybinds;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class PersistentConfig {

    private static final Path FILE =
            Path.of("config/autokeybinds/applied_keybinds.json");

    private static final Gson GSON = new Gson();

    public static class Change {
        public String before;
        public String after;

        public Change(String before, String after) {
            this.before = before;
            this.after = after;
        }
    }

    public static class AppliedData {
        /**
         * Keyed by keybind id. It starts empty, so a new record can be filled right away.
         */
        public Map<String, Change> changed = new HashMap<>();
    }

    public static AppliedData load() {
        if (!Files.exists(FILE))
            return new AppliedData();

        try {
            AppliedData data = GSON.fromJson(Files.readString(FILE), AppliedData.class);
            // An empty file or a bare null literal parses to null.
            return data != null ? data : new AppliedData();
        } catch (Exception e) {
            return new AppliedData();
        }
    }

    public static void save(AppliedData data) {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(data));
        } catch (Exception ignored) {}
    }
}
