// Stand-in for Minecraft Forge: the host's part of a client start, run in the game folder.
package net.minecraftforge.fml;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ClientStart {

    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null)
            throw new IllegalArgumentException(args[0] + " has no @Mod annotation");

        modClass.getDeclaredConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        System.out.println("Client setup done for mod " + mod.value());
    }
}
