/*
 * Unit tests of the mod's spear rules, run in-process on class_310. They call
 * SpearClientState.tick directly instead of the game's tick, so cooldowns never count down and
 * read exactly as set. SpearClientState is used through static methods, so each test first ticks
 * once with nothing held and use up.
 */
package com.dorletra.zorospearbridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpearRulesTest {
    private final class_310 game = new class_310();
    private final class_746 player = game.field_1724;

    /**
     * A null item gives an item-less stack. The stub constructor makes the item id the item model,
     * and a name becomes the custom-name component.
     */
    private static class_1799 stack(String item, String name) {
        class_1799 stack = new class_1799(item == null ? null : new class_1792(class_2960.method_60656(item)));
        if (name != null) {
            stack.set(class_9334.field_49631, new class_2561(name));
        }
        return stack;
    }

    @BeforeEach
    void tickWithNothingHeld() {
        tick(1, false);
    }

    private void tick(int ticks, boolean useDown) {
        game.field_1690.field_1904.down = useDown;
        for (int i = 0; i < ticks; i++) {
            SpearClientState.tick(game);
        }
    }

    /**
     * Ticks once with use up and reports whether the main hand's item is now on cooldown.
     */
    private boolean attack(boolean down) {
        game.field_1690.field_1886.down = down;
        tick(1, false);
        return player.method_7357().method_7904(player.mainHand);
    }

    @Test
    void spearNeedsSpearInItsCustomNameAndASwordModel() {
        // A case-mixed SPEAR inside a longer name still counts, and a golden sword maps to
        // zorospear:golden_spear.
        assertEquals(class_2960.method_60655("zorospear", "golden_spear"),
            SpearModelManager.spearItemModelId(stack("golden_sword", "My SPEARhead")));
        assertFalse(SpearModelManager.isSupportedSpear(stack("golden_sword", null)));
        assertNull(SpearModelManager.spearItemModelId(stack("trident", "spear")));
        assertFalse(SpearModelManager.isNamedSpear(stack(null, "spear")));
    }

    @Test
    void phasesRunFromZeroToOneBetweenTheirBounds() {
        assertEquals(0.0F, SpearAnimationUtil.engagedProgress(-5.0F));
        assertEquals(1.0F, SpearAnimationUtil.engagedProgress(30.0F));
        assertEquals(0.0F, SpearAnimationUtil.tiredProgress(30.0F));
        assertEquals(1.0F, SpearAnimationUtil.tiredProgress(60.0F));
        assertEquals(0.0F, SpearAnimationUtil.disengagedProgress(60.0F));
        // 0.5 at 70 puts 70 halfway through the disengaged phase, which starts at 60.
        assertEquals(0.5F, SpearAnimationUtil.disengagedProgress(70.0F));
    }

    @Test
    void theMainHandSpearChargesFirstAndAStackOrHandChangeRestartsTheCount() {
        player.mainHand = stack("iron_sword", "spear");
        player.offHand = stack("stone_sword", "spear");
        tick(4, true);
        // Four held ticks read 3.5 at partial tick 0.5: the first held tick counts zero and the
        // next three add one each.
        assertEquals(3.5F, SpearClientState.chargeTicks(0.5F));
        assertFalse(SpearClientState.isCharging(player, class_1268.field_5810, player.offHand));
        player.mainHand = stack("iron_sword", "other spear");
        tick(2, true);
        // The renamed stack restarts the count, so two ticks read 1.0.
        assertEquals(1.0F, SpearClientState.chargeTicks(0.0F));
        player.method_7357().method_62835(player.mainHand, 5);
        tick(1, true);
        // A main-hand cooldown drops the count to zero and passes the charge to the off hand's
        // spear.
        assertEquals(0.0F, SpearClientState.chargeTicks(0.0F));
        assertTrue(SpearClientState.isCharging(player, class_1268.field_5810, player.offHand));
    }

    @Test
    void releaseBeforeTheFirstCountedTickSetsNoCooldown() {
        player.mainHand = stack("iron_sword", "spear");
        tick(1, true);
        // The key is released while the count is still zero, so no cooldown is set.
        assertFalse(attack(false));
    }

    @Test
    void cooldownLengthFollowsTheSwordMaterial() {
        Map.of("wooden_sword", 10, "stone_sword", 12, "iron_sword", 15, "golden_sword", 11, "diamond_sword", 17,
            "netherite_sword", 19).forEach((item, ticks) -> {
                player.mainHand = stack(item, "spear");
                attack(true);
                attack(false);
                // Cooldowns are keyed by item and never ticked here, so each sword's value reads
                // as set.
                assertEquals(ticks, player.method_7357().cooldowns.get(player.mainHand.method_7909()), item);
            });
    }

    @Test
    void noJabWhileUsingAnItemWhileTheKeyStaysHeldOrAimingAtABlock() {
        player.mainHand = stack("iron_sword", "spear");
        player.usedHand = class_1268.field_5810;
        assertFalse(attack(true));
        player.usedHand = null;
        // The attack key never came up, so this is no new press.
        assertFalse(attack(true));
        attack(false);
        game.field_1765 = new class_239(class_239.class_240.field_1332);
        assertFalse(attack(true));
        attack(false);
        game.field_1765 = new class_239(class_239.class_240.field_1331);
        // Aiming at an entity, after a fresh press, allows the jab.
        assertTrue(attack(true));
    }

    @Test
    void noPlayerClearsTheCharge() {
        player.mainHand = stack("iron_sword", "spear");
        tick(3, true);
        game.field_1724 = null;
        tick(1, true);
        assertEquals(0.0F, SpearClientState.chargeTicks(0.0F));
    }
}
