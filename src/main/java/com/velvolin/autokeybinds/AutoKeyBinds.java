/*
 * Hooks the keybind pass into startup: the constructor registers a listener on the mod event bus,
 * which runs KeybindManager.process.
 */
package com.velvolin.autokeybinds;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("autokeybinds")
public class AutoKeyBinds {

    public static final String MODID = "autokeybinds";

    public AutoKeyBinds() {
        FMLJavaModLoadingContext.get()
                .getModEventBus()
                .addListener(this::onClientSetup);
    }

    /**
     * Client setup fires only on the physical client.
     */
    private void onClientSetup(FMLClientSetupEvent event) {
        KeybindManager.process();
    }
}
