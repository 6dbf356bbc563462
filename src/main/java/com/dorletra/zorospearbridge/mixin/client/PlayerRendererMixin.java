/*
 * Marks which arm of a rendered player should take the spear pose. After extractRenderState fills
 * the player render state, activeSpearHand picks a hand, and the matching arm's pose field is set
 * to field_3407, which PlayerModelMixin then reads. When no hand qualifies, the render state is
 * left as it was.
 */
package com.dorletra.zorospearbridge.mixin.client;

import com.dorletra.zorospearbridge.SpearClientState;
import com.dorletra.zorospearbridge.SpearModelManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_742;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
abstract class PlayerRendererMixin {
    @Inject(
        method = "extractRenderState(Lnet/minecraft/client/player/AbstractClientPlayer;Lnet/minecraft/client/renderer/entity/state/PlayerRenderState;F)V",
        at = @At("TAIL")
    )
    private void zorospear$applySpearPose(class_742 player, class_10055 renderState,
                                          float partialTick, CallbackInfo ci) {
        class_1268 activeSpearHand = activeSpearHand(player);
        if (activeSpearHand == null) {
            return;
        }

        // The main hand maps to the player's main arm. The off hand maps to the opposite arm.
        class_1306 activeArm = activeSpearHand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        if (activeArm == class_1306.field_6183) {
            renderState.field_55304 = class_572.class_573.field_3407;
        } else {
            renderState.field_55306 = class_572.class_573.field_3407;
        }
    }

    @Nullable
    private static class_1268 activeSpearHand(class_742 player) {
        // A player for whom method_6115 is true and whose method_6058 hand holds a supported spear
        // qualifies here, which can include other players; the charge checks below match only a
        // class_746 player.
        if (player.method_6115()) {
            class_1268 usedHand = player.method_6058();
            class_1799 usedStack = player.method_5998(usedHand);
            if (SpearModelManager.isSupportedSpear(usedStack)) {
                return usedHand;
            }
        }

        // The main hand is checked before the off hand, the same order in which SpearClientState
        // picks a spear.
        if (SpearClientState.isCharging(player, class_1268.field_5808, player.method_6047())) {
            return class_1268.field_5808;
        }

        if (SpearClientState.isCharging(player, class_1268.field_5810, player.method_6079())) {
            return class_1268.field_5810;
        }

        return null;
    }
}
