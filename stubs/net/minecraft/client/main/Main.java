package net.minecraft.client.main;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Stream;

import com.mojang.blaze3d.platform.Window;
import com.sybenia.doxbreath.DoxBreathState;
import com.sybenia.doxcore.api.DoxPose;
import com.tacz.guns.api.client.animation.ObjectAnimation;
import com.tacz.guns.api.client.animation.ObjectAnimationRunner;
import com.tacz.guns.client.event.FirstPersonRenderGunEvent;
import com.tacz.guns.client.model.BedrockGunModel;
import com.tacz.guns.item.ModernKineticGunItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.lwjgl.glfw.GLFW;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * Stand-in for Forge's mod loading and Minecraft's client: loads the mods found in the class folder,
 * fires the loading events, then plays the steps at 20 ticks a second, printing a line a tick.
 * Runs in the launcher's class loader, so the mixins are woven into what it loads.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        Set<String> mods = new HashSet<>(List.of("doxbreath", "doxcore", "tacz", "taczadditions"));
        String animation = "idle";
        List<String> steps = new ArrayList<>();
        for (String arg : args) {
            if (arg.equals("--no-tacz")) mods.remove("tacz");
            else if (arg.startsWith("--anim=")) animation = arg.substring(7);
            else steps.add(arg);
        }
        ModList.of(mods);
        IEventBus forgeBus = new EventBus();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        loadMods(forgeBus, modBus);

        // Only the sound-event registry is posted; Forge posts a RegisterEvent for every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        modBus.post(new RegisterKeyMappingsEvent());

        Minecraft mc = new Minecraft();
        Window window = mc.m_91268_();
        BedrockGunModel model = new BedrockGunModel();
        ObjectAnimationRunner runner = new ObjectAnimationRunner(new ObjectAnimation(animation));
        Method gunMovements = FirstPersonRenderGunEvent.class.getDeclaredMethod("applyGunMovements", BedrockGunModel.class, float.class, float.class);
        gunMovements.setAccessible(true);
        int tick = 0;
        long last = System.nanoTime(), next = last;
        for (String step : steps) {
            String[] parts = step.split(":", 2);
            List<String> flags = Arrays.asList(parts.length > 1 ? parts[1].split(",") : new String[0]);
            boolean gun = !flags.contains("empty");
            if (flags.contains("away")) {
                mc.f_91074_ = null;
                mc.f_91073_ = null;
            } else {
                if (mc.f_91074_ == null) {
                    mc.f_91074_ = new LocalPlayer();
                    mc.f_91073_ = new ClientLevel();
                }
                mc.f_91074_.mainHand = new ItemStack(gun ? new ModernKineticGunItem() : new Item());
                mc.f_91074_.aimingProgress = flags.stream().filter(f -> f.startsWith("aim=")).map(f -> Float.parseFloat(f.substring(4))).findFirst().orElse(0.0f);
            }
            if (flags.contains("key")) window.keysDown.add(GLFW.GLFW_KEY_LEFT_CONTROL); else window.keysDown.remove(GLFW.GLFW_KEY_LEFT_CONTROL);
            for (int i = Integer.parseInt(parts[0]); i > 0; i--) {
                tick++;
                LocalPlayer player = mc.f_91074_;
                if (player != null && flags.contains("fire")) player.shotsFired++;
                // Both tick phases go out back to back with no game tick between them, unlike the
                // game.
                forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));

                // One frame: the camera angles, then the gun drawn with its movements and idle animation.
                ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles();
                forgeBus.post(camera);
                long now = System.nanoTime();
                model.sway = 0.0f;
                if (player != null && gun) {
                    // Partial ticks are always 0 here; the game passes each frame's fraction of a
                    // tick.
                    gunMovements.invoke(null, model, (float) tick, 0.0f);
                    runner.updateProgress(now - last);
                }
                last = now;
                System.out.println(String.format(Locale.ROOT,
                        "tick %d hold=%b breath=%.3f pose=%.3f pitch=%.3f yaw=%.3f gunSway=%.3f scopeSway=%.3f idle=%dms",
                        tick, DoxBreathState.holding(), DoxBreathState.fraction(), DoxPose.breath(),
                        player == null ? 0.0f : player.m_146909_(), player == null ? 0.0f : player.m_146908_(),
                        model.sway, camera.getRoll(), runner.getProgressNs() / 1_000_000));
                next += 50_000_000L;
                Thread.sleep(Math.max(0L, (next - System.nanoTime()) / 1_000_000));
            }
        }
    }

    /**
     * Constructs each loaded mod's @Mod class and registers its client event subscribers, found by their
     * annotations in the folder that holds mods.toml (the stand-in mods share it).
     */
    private static void loadMods(IEventBus forgeBus, IEventBus modBus) throws Exception {
        Path classes = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) {
            files = walk.filter(f -> f.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : files) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            if (node.visibleAnnotations == null) continue;
            for (AnnotationNode annotation : node.visibleAnnotations) {
                if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) {
                    Class<?> c = Class.forName(node.name.replace('/', '.'));
                    if (ModList.get().isLoaded(c.getAnnotation(Mod.class).value())) c.getConstructor().newInstance();
                } else if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                    Class<?> c = Class.forName(node.name.replace('/', '.'));
                    Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (!ModList.get().isLoaded(s.modid()) || !Arrays.asList(s.value()).contains(Dist.CLIENT)) continue;
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(c);
                    System.out.println("subscribed " + c.getName() + " on the " + s.bus() + " bus");
                }
            }
        }
    }
}
