/*
 * Exercises the mod against real files. One test runs the host start twice over a prepared
 * options.txt. Another calls KeybindManager.process with more unbound ids than there are
 * candidates, and a third checks ForbiddenKeys directly. The tests share options.txt and the
 * applied-keybinds record in the working directory. Each test writes options.txt itself, and the
 * record is deleted before each test, so no test sees another's assignments.
 */
package com.velvolin.autokeybinds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.fml.ClientStart;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs in target/game, the tests' working directory, where the mod reads and writes its files.
class AutoKeyBindsTest {

    private static final Path OPTIONS = Path.of("options.txt");
    private static final Path APPLIED = Path.of("config/autokeybinds/applied_keybinds.json");
    private static final String UNBOUND = "key.keyboard.unknown";

    @BeforeEach
    void clearAppliedKeybinds() throws Exception {
        Files.deleteIfExists(APPLIED);
    }

    @Test
    void startAssignsFreeKeysToUnboundModdedKeybindsOnce() throws Exception {
        Files.write(OPTIONS, List.of(
                "version:3465",
                "key_key.forward:key.keyboard.w",
                "key_key.smoothCamera:" + UNBOUND,
                "key_key.examplemod.open:" + UNBOUND,
                "fov:0.0",
                "key_key.examplemod.zoom:" + UNBOUND,
                "key_key.examplemod.map:key.keyboard.b"));
        // An empty applied file counts as nothing applied.
        Files.createDirectories(APPLIED.getParent());
        Files.writeString(APPLIED, "");

        // ClientStart constructs the @Mod class and posts the client setup event on the mod bus,
        // so this also covers the mod's own listener registration.
        ClientStart.main(new String[] {AutoKeyBinds.class.getName()});

        // a and d are forbidden, b is taken
        assertEquals(List.of(
                "version:3465",
                "fov:0.0",
                "key_key.forward:key.keyboard.w",
                "key_key.smoothCamera:" + UNBOUND,
                "key_key.examplemod.open:key.keyboard.c",
                "key_key.examplemod.zoom:key.keyboard.e",
                "key_key.examplemod.map:key.keyboard.b"), Files.readAllLines(OPTIONS));
        // Only the two ids this run assigned are recorded, each with its value before and after.
        Map<String, PersistentConfig.Change> changed = PersistentConfig.load().changed;
        assertEquals(Set.of("key_key.examplemod.open", "key_key.examplemod.zoom"), changed.keySet());
        assertEquals(UNBOUND, changed.get("key_key.examplemod.open").before);
        assertEquals("key.keyboard.c", changed.get("key_key.examplemod.open").after);

        // Unbinds open again, as a user would; the second start must leave it unbound since it is
        // already in the applied record, while zoom keeps e.
        Files.writeString(OPTIONS, Files.readString(OPTIONS).replace("key.keyboard.c", UNBOUND));
        ClientStart.main(new String[] {AutoKeyBinds.class.getName()});

        List<String> lines = Files.readAllLines(OPTIONS);
        assertTrue(lines.contains("key_key.examplemod.open:" + UNBOUND));
        assertTrue(lines.contains("key_key.examplemod.zoom:key.keyboard.e"));
    }

    @Test
    void idsPastTheLastFreeKeyStayUnbound() throws Exception {
        List<String> lines = new ArrayList<>();
        // 200 ids exceed the 192 key and modifier combinations Util can offer, so some must stay
        // unbound.
        for (int i = 0; i < 200; i++)
            lines.add("key_key.mod" + i + ":" + UNBOUND);
        Files.write(OPTIONS, lines);

        KeybindManager.process();

        List<String> assigned = new ArrayList<>();
        for (String line : Files.readAllLines(OPTIONS)) {
            // Limit 2 keeps modified values whole: "key_key.modN:key.keyboard.g:CONTROL" yields
            // "key.keyboard.g:CONTROL".
            String value = line.split(":", 2)[1];
            if (!value.equals(UNBOUND)) assigned.add(value);
        }
        // More than 100 shows that modifier candidates were used; fewer than 200 follows from the
        // candidate cap.
        assertTrue(assigned.size() > 100 && assigned.size() < 200);
        // No value is handed out twice, and every assignment is recorded as a change.
        assertEquals(assigned.size(), new HashSet<>(assigned).size());
        assertEquals(assigned.size(), PersistentConfig.load().changed.size());
        assertTrue(assigned.contains("key.keyboard.g:CONTROL"));
        // F4 with ALT is forbidden, and w, a, s and d never appear with any modifier.
        assertFalse(assigned.contains("key.keyboard.f4:ALT"));
        assertTrue(assigned.stream().noneMatch(value -> value.matches("key\\.keyboard\\.[wasd](:.*)?")));
    }

    @Test
    void forbiddenKeys() {
        assertTrue(ForbiddenKeys.isForbidden("W", Set.of("SHIFT")));
        assertTrue(ForbiddenKeys.isForbidden("MOUSE4", Set.of()));
        // TAB is forbidden with CTRL and ALT together but not with CTRL alone, so the whole
        // modifier set is matched.
        assertTrue(ForbiddenKeys.isForbidden("TAB", new LinkedHashSet<>(List.of("CTRL", "ALT"))));
        assertFalse(ForbiddenKeys.isForbidden("TAB", Set.of("CTRL")));
    }
}
