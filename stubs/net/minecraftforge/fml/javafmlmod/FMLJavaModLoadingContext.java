// Stand-in for Minecraft Forge: only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class FMLJavaModLoadingContext {

    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    private final Bus modEventBus = new Bus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public Bus getModEventBus() {
        return modEventBus;
    }

    public static final class Bus {

        private final List<Consumer<Object>> listeners = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <T> void addListener(Consumer<T> listener) {
            listeners.add((Consumer<Object>) listener);
        }

        // Every listener gets the event: the only one posted is the client setup event.
        public void post(Object event) {
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
