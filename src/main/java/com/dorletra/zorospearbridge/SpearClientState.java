/*
 * Tracks, once per client tick, whether the player in minecraft.field_1724 is charging a named
 * spear with the use key, for how many ticks, in which hand and with which stack, and applies jab
 * cooldowns. tick reads both key states, handles the attack-key jab first, then picks an eligible
 * spear and starts, continues or ends the charge. The render mixins read this shared static state
 * through isCharging and chargeTicks, which answer only for a class_746 entity and for the hand
 * and stack signature recorded here.
 */
package com.dorletra.zorospearbridge;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public final class SpearClientState {
    /**
     * Phase bounds used by SpearAnimationUtil and the render mixins: at 45 held ticks the tired
     * ratio is (45 - 30) / (60 - 30) = 0.5, and the lowering phase starts after 60.
     */
    public static final int ENGAGED_TICKS = 30;
    public static final int TIRED_TICKS = 60;

    private static boolean charging;
    /**
     * Attack key state from the previous tick, kept so that holding the key down triggers only one
     * jab.
     */
    private static boolean attackHeld;
    private static int chargeTicks;
    private static class_1268 hand = class_1268.field_5808;
    private static String stackSignature = "";

    private SpearClientState() {
    }

    public static void tick(class_310 minecraft) {
        class_746 player = minecraft.field_1724;
        if (player == null) {
            reset();
            return;
        }

        boolean attackDown = minecraft.field_1690.field_1886.method_1434();
        handleJabCooldown(minecraft, player, attackDown);

        ActiveSpear activeSpear = firstEligibleSpear(player);
        boolean useDown = minecraft.field_1690.field_1904.method_1434();
        // Releasing use or losing the spear ends the charge; a charge with at least one counted
        // tick puts the released stack on its jab cooldown, but only if that hand still holds a
        // supported spear with the same signature.
        if (activeSpear == null || !useDown) {
            if (charging && chargeTicks > 0) {
                class_1799 releasedStack = player.method_5998(hand);
                if (SpearModelManager.isSupportedSpear(releasedStack) && signature(releasedStack).equals(stackSignature)) {
                    player.method_7357().method_62835(releasedStack, jabCooldownTicks(releasedStack));
                }
            }
            reset();
            return;
        }

        String currentSignature = signature(activeSpear.stack());
        // A new charge, a hand change or a different stack restarts at zero and skips the
        // increment, so holding for three ticks gives 0, 1, 2, and a release on the fourth tick
        // sees chargeTicks 2 and applies the cooldown.
        if (!charging || activeSpear.hand() != hand || !currentSignature.equals(stackSignature)) {
            charging = true;
            chargeTicks = 0;
            hand = activeSpear.hand();
            stackSignature = currentSignature;
            return;
        }

        chargeTicks++;
    }

    public static boolean isCharging(class_1309 entity, class_1268 interactionHand, class_1799 stack) {
        return charging
            && interactionHand == hand
            && entity instanceof class_746
            && SpearModelManager.isSupportedSpear(stack)
            && signature(stack).equals(stackSignature);
    }

    /**
     * Adds the frame's partial tick so animations move smoothly between ticks; returns 0 while
     * idle.
     */
    public static float chargeTicks(float partialTick) {
        if (!charging) {
            return 0.0F;
        }
        return chargeTicks + partialTick;
    }

    @Nullable
    private static ActiveSpear firstEligibleSpear(class_746 player) {
        class_1799 mainHandStack = player.method_6047();
        if (SpearModelManager.isSupportedSpear(mainHandStack) && !player.method_7357().method_7904(mainHandStack)) {
            return new ActiveSpear(class_1268.field_5808, mainHandStack);
        }

        class_1799 offhandStack = player.method_6079();
        if (SpearModelManager.isSupportedSpear(offhandStack) && !player.method_7357().method_7904(offhandStack)) {
            return new ActiveSpear(class_1268.field_5810, offhandStack);
        }

        return null;
    }

    // Identifies a stack by its displayed name and item, so swapping spears restarts the charge.
    private static String signature(class_1799 stack) {
        return stack.method_7964().getString() + "|" + stack.method_7909();
    }

    private static void handleJabCooldown(class_310 minecraft, class_746 player, boolean attackDown) {
        class_1799 mainHandStack = player.method_6047();
        // The jab triggers on the press edge, only with a spear in the main hand and while
        // no item is in use.
        if (attackDown
            && !attackHeld
            && SpearModelManager.isSupportedSpear(mainHandStack)
            && !player.method_6115()) {
            class_239 hit = minecraft.field_1765;
            boolean miningBlock = hit != null && hit.method_17783() == class_239.class_240.field_1332;
            // No cooldown is applied while the crosshair is on a block, which the attack key mines.
            if (!miningBlock) {
                player.method_7357().method_62835(mainHandStack, jabCooldownTicks(mainHandStack));
            }
        }
        attackHeld = attackDown;
    }

    private static int jabCooldownTicks(class_1799 stack) {
        // Only the path of the item model id is matched, so its namespace is ignored; a missing id
        // or an unlisted path falls back to 10 ticks, while iron_sword gives 15.
        class_2960 itemModelId = stack.method_57824(class_9334.field_54199);
        if (itemModelId == null) {
            return 10;
        }

        return switch (itemModelId.method_12832()) {
            case "wooden_sword" -> 10;
            case "stone_sword" -> 12;
            case "iron_sword" -> 15;
            case "golden_sword" -> 11;
            case "diamond_sword" -> 17;
            case "netherite_sword" -> 19;
            default -> 10;
        };
    }

    private static void reset() {
        charging = false;
        chargeTicks = 0;
        hand = class_1268.field_5808;
        stackSignature = "";
    }

    @Environment(EnvType.CLIENT)
    private record ActiveSpear(class_1268 hand, class_1799 stack) {
    }
}
