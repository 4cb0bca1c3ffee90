package cpw.mods.modlauncher;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for ModLauncher: boots the real Mixin library with the mod's config, then starts the
 * client (net.minecraft.client.main.Main) in a fresh class loader whose classes Mixin weaves.
 * Arguments: the steps of a play session, see the README.
 */
public final class Launcher {
    private static LaunchMixinService service;

    public static void main(String[] args) throws Exception {
        if (service == null) {
            System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
            MixinBootstrap.init();
            Mixins.addConfiguration("doxbreath.mixins.json");
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            service = LaunchMixinService.instance;
            service.phaseSwitch.accept(MixinEnvironment.Phase.DEFAULT);
        }
        ClassLoader loader = new TransformingClassLoader(Launcher.class.getClassLoader(), service.transformer());
        Class.forName("net.minecraft.client.main.Main", true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private Launcher() {}
}
