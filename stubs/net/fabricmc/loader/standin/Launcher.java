// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, has the real Mixin apply the mod's mixins as the game's
// classes are defined, runs the mod's entry points and starts the stand-in game.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private static final String GAME_MAIN = "net.minecraft.class_310";
    /** What the game class loader leaves to its parent: the JDK, the libraries, Mixin, this loader and its API. */
    private static final List<String> PARENT_FIRST =
        List.of("java.", "jdk.", "org.", "com.google.", "net.fabricmc.api.", "net.fabricmc.loader.");

    private Launcher() {
    }

    public static void main(String[] args) throws Throwable {
        JsonObject mod;
        // Reads one fabric.mod.json from the class path, where Fabric Loader gathers one from
        // every mod.
        try (InputStream in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
            mod = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }

        MixinBootstrap.init();
        // Takes only string entries, here and for the entry points below. Fabric Loader also
        // accepts objects: a config and environment for mixins, or an adapter and value for entry
        // points.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        // Mixin takes the configs from this set once it selects them.
        Set<Config> configs = Set.copyOf(Mixins.getConfigs());
        configs.forEach(config -> config.getConfig().decorate(FabricUtil.KEY_MOD_ID, mod.get("id").getAsString()));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ClassLoader loader = new GameClassLoader(((MixinServiceStandIn) MixinService.getService()).createTransformer());
        MixinServiceStandIn.gameLoader = loader;
        Thread.currentThread().setContextClassLoader(loader);
        System.out.println("mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString() + " loaded");

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (String kind : List.of("main", "client")) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = loader.loadClass(name.getAsString()).getConstructor().newInstance();
                if (kind.equals("main")) {
                    ((ModInitializer) entrypoint).onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
                System.out.println("entry point " + kind + " " + name.getAsString() + " ran");
            }
        }

        // Loading each target class has Mixin apply every mixin that targets it, or fail.
        for (Config config : configs) {
            // Fabric Loader leaves mixins to apply as the game loads its classes. Here every
            // target is loaded up front, so the count printed next covers all of them.
            for (String target : config.getConfig().getTargets()) {
                Class.forName(target, false, loader);
            }
        }
        MixinServiceStandIn.applied.forEach(line -> System.out.println("mixin applied: " + line));
        System.out.println(MixinServiceStandIn.applied.size() + " mixins applied");

        loader.loadClass(GAME_MAIN).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Defines the game's and the mods' classes, each passed through Mixin's transformer. */
    private static final class GameClassLoader extends ClassLoader {
        private final IMixinTransformer transformer;

        GameClassLoader(IMixinTransformer transformer) {
            super(Launcher.class.getClassLoader());
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (PARENT_FIRST.stream().anyMatch(name::startsWith)) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    byte[] bytes = transformer.transformClassBytes(name, name, MixinServiceStandIn.classBytes(name));
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
                return loaded;
            }
        }
    }
}
