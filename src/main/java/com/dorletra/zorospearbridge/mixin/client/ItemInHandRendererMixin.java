/*
 * Replaces the first-person drawing of a spear that SpearClientState reports as charging. At the
 * start of renderArmWithItem it checks the shared charge state for this hand and stack and applies
 * the usual arm offset through method_3224. It then layers translations and rotations blended by
 * the three phase progresses from SpearAnimationUtil, adds a shake after the engaged phase, draws
 * the item with method_3233 and cancels the target method. All of these transforms sit between
 * method_22903 and method_22909, so they do not carry over into later rendering.
 */
package com.dorletra.zorospearbridge.mixin.client;

import com.dorletra.zorospearbridge.SpearAnimationUtil;
import com.dorletra.zorospearbridge.SpearClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
abstract class ItemInHandRendererMixin {
    @Shadow
    public abstract void method_3233(class_1309 entity, class_1799 stack, class_811 displayContext,
                                     boolean leftHand, class_4587 poseStack, class_4597 bufferSource, int light);

    @Shadow
    protected abstract void method_3224(class_4587 poseStack, class_1306 arm, float equippedProgress);

    @Inject(method = "renderArmWithItem", at = @At("HEAD"), cancellable = true)
    private void zorospear$renderChargedSpearPose(class_742 player, float partialTick, float pitch,
                                                  class_1268 interactionHand, float swingProgress, class_1799 stack,
                                                  float equippedProgress, class_4587 poseStack,
                                                  class_4597 bufferSource, int light, CallbackInfo ci) {
        // Vanilla rendering stays in place while the player is scoping.
        if (!SpearClientState.isCharging(player, interactionHand, stack) || player.method_31550()) {
            return;
        }

        boolean mainHand = interactionHand == class_1268.field_5808;
        // The main hand uses the player's main arm. The off hand uses the opposite arm.
        class_1306 arm = mainHand ? player.method_6068() : player.method_6068().method_5928();
        boolean rightArm = arm == class_1306.field_6183;
        // armSign mirrors the sideways offsets and rotations for the left arm.
        int armSign = rightArm ? 1 : -1;

        poseStack.method_22903();
        method_3224(poseStack, arm, equippedProgress);

        float heldTicks = SpearClientState.chargeTicks(partialTick);
        float engagedProgress = SpearAnimationUtil.engagedProgress(heldTicks);
        float tiredProgress = SpearAnimationUtil.tiredProgress(heldTicks);
        float disengagedProgress = SpearAnimationUtil.disengagedProgress(heldTicks);

        // At 0 ticks the offset is (armSign * -0.28, 0.18, -0.14); once all three progresses reach
        // 1 it is (armSign * -0.28, 0.30, -0.24).
        poseStack.method_46416(
            armSign * -0.28F,
            0.18F + tiredProgress * 0.05F + disengagedProgress * 0.07F,
            -0.14F + engagedProgress * 0.10F - tiredProgress * 0.08F - disengagedProgress * 0.12F
        );
        // The first rotation goes from -88 degrees at rest to -70 when tired and to -44 when fully
        // lowered, which tips the spear down as the hold drags on.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(-88.0F + tiredProgress * 18.0F + disengagedProgress * 26.0F));
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(armSign * (18.0F - tiredProgress * 4.0F - disengagedProgress * 6.0F)));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(armSign * (-6.0F + tiredProgress * 5.0F + disengagedProgress * 12.0F)));
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(armSign * (18.0F - tiredProgress * 9.0F - disengagedProgress * 9.0F)));

        // The shake starts only after the engaged phase. Its sideways amplitude grows from 0.002
        // to 0.005 as tired progress reaches 1, and the vertical part uses the absolute value, so
        // it only lifts.
        if (heldTicks > SpearClientState.ENGAGED_TICKS) {
            float shakeTicks = heldTicks - SpearClientState.ENGAGED_TICKS;
            float shake = class_3532.method_15374(shakeTicks * 0.9F) * (0.002F + tiredProgress * 0.003F);
            poseStack.method_46416(armSign * shake, Math.abs(shake) * 0.35F, 0.0F);
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(armSign * class_3532.method_15374(shakeTicks * 1.4F) * (0.8F + tiredProgress * 1.1F)));
        }

        // Final depth push: +0.06 when fully engaged, ending at -0.10 once every phase is
        // complete, while the scale stretches depth by up to 3 percent.
        poseStack.method_46416(0.0F, 0.0F, engagedProgress * 0.06F - tiredProgress * 0.05F - disengagedProgress * 0.11F);
        poseStack.method_22905(1.0F, 1.0F, 1.0F + engagedProgress * 0.03F);

        method_3233(player, stack, rightArm ? class_811.field_4322 : class_811.field_4321,
            !rightArm, poseStack, bufferSource, light);
        poseStack.method_22909();
        // Cancelling skips the target method so that the item is not drawn a second time.
        ci.cancel();
    }
}
