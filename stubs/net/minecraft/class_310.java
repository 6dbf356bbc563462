// Stand-in for Minecraft (class_310): the client, driven by the player's input from standard input.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.jetbrains.annotations.Nullable;

public class class_310 {
    private static class_310 instance;

    @Nullable
    public class_746 field_1724 = new class_746();
    public final class_315 field_1690 = new class_315();
    @Nullable
    public class_239 field_1765 = new class_239(class_239.class_240.field_1333);
    @Nullable
    public class_638 field_1687 = new class_638();
    private final class_1092 modelManager = new class_1092();
    private final class_759 itemInHandRenderer = new class_759(new class_10442(modelManager));
    private final class_1007 playerRenderer = new class_1007();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1092 method_1554() {
        return modelManager;
    }

    /**
     * This does far less than the game's tick: only cooldowns and the use counter advance, then
     * the end-tick listeners run, as Fabric fires them at the end of the game's tick.
     */
    public void tick() {
        if (field_1724 != null) {
            field_1724.method_7357().tick();
            if (field_1724.method_6115()) {
                field_1724.ticksUsingItem++;
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the first-person items, then the player model's arms, then the cooldowns. */
    public void render(float partialTick) {
        itemInHandRenderer.renderHands(field_1724, partialTick);
        class_10055 renderState = new class_10055();
        playerRenderer.method_62604(field_1724, renderState, partialTick);
        class_591 model = playerRenderer.model;
        model.method_62110(renderState);
        printArm("right", renderState.field_55304, model.rightArm, model.field_3486);
        printArm("left", renderState.field_55306, model.leftArm, model.field_3484);
        field_1724.method_7357().cooldowns.forEach((item, ticks) -> System.out.println("cooldown " + item + " " + ticks));
    }

    private static void printArm(String side, class_572.class_573 pose, class_630 arm, class_630 sleeve) {
        System.out.printf(Locale.ROOT, "%s arm %s angles %.3f %.3f %.3f sleeve %.3f %.3f %.3f%n", side, pose,
            arm.field_3654, arm.field_3675, arm.field_3674, sleeve.field_3654, sleeve.field_3675, sleeve.field_3674);
    }

    /**
     * Minecraft's client class has no main, as the game starts from a separate Main class. Here
     * each line of standard input is one command, and blank and # lines are skipped.
     */
    public static void main(String[] args) throws IOException {
        class_310 game = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) {
                try {
                    game.command(line.split("\\s+", 3));
                } catch (IllegalArgumentException e) {
                    System.out.println("bad input: " + line);
                }
            }
        }
    }

    private void command(String[] words) {
        String arg = words.length > 1 ? words[1] : "";
        class_746 player = field_1724;
        switch (words[0]) {
            case "main", "off" -> {
                class_1799 stack = class_1799.EMPTY;
                if (!arg.equals("empty")) {
                    if (!arg.matches("[a-z0-9_./-]+")) {
                        throw new IllegalArgumentException();
                    }
                    stack = new class_1799(new class_1792(class_2960.method_60656(arg)));
                    if (words.length > 2) {
                        stack.set(class_9334.field_49631, new class_2561(words[2]));
                    }
                }
                if (words[0].equals("main")) {
                    player.mainHand = stack;
                } else {
                    player.offHand = stack;
                }
            }
            case "arm" -> player.mainArm = pick(arg, "left|right", class_1306.field_6182, class_1306.field_6183);
            case "use" -> field_1690.field_1904.down = pick(arg, "down|up", true, false);
            case "attack" -> field_1690.field_1886.down = pick(arg, "down|up", true, false);
            case "aim" -> field_1765 = new class_239(pick(arg, "block|entity|miss", class_239.class_240.field_1332,
                class_239.class_240.field_1331, class_239.class_240.field_1333));
            case "using" -> {
                player.usedHand = pick(arg, "main|off|none", class_1268.field_5808, class_1268.field_5810, null);
                player.ticksUsingItem = 0;
            }
            case "scope" -> player.scoping = pick(arg, "on|off", true, false);
            case "tick" -> {
                for (int ticks = arg.isEmpty() ? 1 : Integer.parseUnsignedInt(arg); ticks > 0; ticks--) {
                    tick();
                }
            }
            case "render" -> render(arg.isEmpty() ? 0.0F : Float.parseFloat(arg));
            default -> System.out.println("unknown command: " + words[0]);
        }
    }

    /** The value named by the argument, one of the names. */
    @SafeVarargs
    private static <T> T pick(String arg, String names, T... values) {
        int index = Arrays.asList(names.split("\\|")).indexOf(arg);
        if (index < 0) {
            throw new IllegalArgumentException(arg);
        }
        return values[index];
    }
}
