/*
 * Runs net.fabricmc.loader.standin.Launcher in a separate JVM on the test class path, types a
 * command script into its standard input and checks the lines it prints. play writes the whole
 * script, then closes the pipe so the game's read loop ends. It reads all the output, requires
 * exit code 0 and keeps the lines that start with a prefix; an empty prefix keeps them all. Each
 * test then checks one job of the mod.
 */
package com.dorletra.zorospearbridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Each job, with the mod started as the README starts it. */
class ModJobsTest {
    private static List<String> play(String input, String lineStart) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.standin.Launcher")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing the pipe ends the game's input; without it readLine blocks and waitFor never
        // returns.
        try (OutputStream in = game.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), output);
        return output.lines().filter(line -> line.startsWith(lineStart)).toList();
    }

    @Test
    void modLoadsWithItsEntryPointsAndMixins() throws Exception {
        List<String> lines = play("", "");
        assertTrue(lines.contains("entry point client com.dorletra.zorospearbridge.ZoroSpearBridgeClient ran"), lines + "");
        assertTrue(lines.contains("5 mixins applied"), lines + "");
    }

    @Test
    void spearNamedSwordDrawsSpearLayers() throws Exception {
        List<String> items = play("main diamond_sword Iron SPEAR\noff iron_sword\nrender\n", "item ");
        assertTrue(items.get(0).startsWith("item FIRST_PERSON_RIGHT_HAND left=false layers=[zorospear:item/diamond_spear]"));
        assertTrue(items.get(1).startsWith("item FIRST_PERSON_LEFT_HAND left=true layers=[missing]"));
    }

    @Test
    void releaseAfterChargePutsSwordOnCooldown() throws Exception {
        List<String> cooldowns = play("main netherite_sword spear\nuse down\ntick 5\nuse up\ntick\nrender\n", "cooldown");
        assertEquals(List.of("cooldown minecraft:netherite_sword 19"), cooldowns);
    }

    @Test
    void jabPutsSwordOnCooldown() throws Exception {
        List<String> cooldowns = play("main stone_sword spear\nattack down\ntick 3\nrender\n", "cooldown");
        // SpearRulesTest gives stone 12 ticks, so 10 here means the game's tick lowered it on the
        // two ticks after the one that set it.
        assertEquals(List.of("cooldown minecraft:stone_sword 10"), cooldowns);
    }

    @Test
    void chargeMovesFirstPersonPoseThroughItsPhasesMirroredAndNotWhileScoping() throws Exception {
        // The renders fall before charging, after 11, 46 and 81 held ticks, then after switching
        // arms, then while scoping. The three held counts sit in the engaged, tired and disengaged
        // ranges that SpearRulesTest bounds at 30 and 60.
        List<String> poses = play("main diamond_sword spear\nrender\nuse down\ntick 11\nrender\ntick 35\nrender\n"
            + "tick 35\nrender\narm left\nrender\nscope on\nrender\n", "item ").stream()
            .map(line -> line.substring(line.indexOf(" pos "))).toList();
        assertEquals(4, poses.subList(0, 4).stream().distinct().count(), poses + "");
        // After splitting on spaces, element 0 is empty, so elements 2, 7 and 8 are x and the
        // rotation's y and z. Flipping their signs mirrors the right-handed pose for the left arm.
        String[] right = poses.get(3).split(" ");
        for (int i : new int[] {2, 7, 8}) {
            right[i] = right[i].startsWith("-") ? right[i].substring(1) : "-" + right[i];
        }
        assertEquals(String.join(" ", right), poses.get(4));
        assertEquals(" pos -0.560 -0.520 -0.720 rot 0.000 0.000 0.000 1.000 scale 1.000 1.000 1.000", poses.get(5));
    }

    @Test
    void chargingArmTakesThrowSpearPoseWithItsSleeve() throws Exception {
        List<String> arms = play("main diamond_sword spear\nuse down\ntick 2\nrender\n", "right arm");
        assertEquals(List.of("right arm THROW_SPEAR angles -0.600 -0.180 0.100 sleeve -0.600 -0.180 0.100"), arms);
    }
}
