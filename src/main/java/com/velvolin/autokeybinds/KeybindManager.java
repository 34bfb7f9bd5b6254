package com.velvolin.autokeybinds;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class KeybindManager {

    public static void process() {

        Map<String, String> current = KeybindScanner.readKeybinds();
        PersistentConfig.AppliedData appliedData = PersistentConfig.load();

        // Seeded with every current value so a key already bound elsewhere is never handed out
        // twice.
        Set<String> used = new HashSet<>(current.values());
        Map<String, String> result = new LinkedHashMap<>(current);

        for (var entry : current.entrySet()) {

            String id = entry.getKey();
            String value = entry.getValue();

            if (Util.isVanillaKeybind(id))
                continue;

            // An id recorded in any earlier run is never reassigned, even if it has been unbound
            // again since.
            if (appliedData.changed.containsKey(id))
                continue;

            // only unbound keys get a new binding
            if (!value.endsWith("unknown"))
                continue;

            Optional<String> replacement = Util.findFreeKeybind(used);

            // No free key is left, so the remaining unbound ids keep their unknown value.
            if (replacement.isEmpty())
                break;

            result.put(id, replacement.get());
            used.add(replacement.get());

            appliedData.changed.put(id,
                    new PersistentConfig.Change(value, replacement.get()));
        }

        // The file is written even when nothing changed; result keeps the read order. Changes are
        // recorded only once options.txt holds them.
        if (KeybindScanner.writeKeybinds(result))
            PersistentConfig.save(appliedData);
    }
}
