/*
 * Poses the third-person arm of a player holding a spear. After setupAnim finishes, each arm whose
 * pose in the render state is field_3407 is fetched through HumanoidModelInvoker. It is given
 * rotations blended from the three phase progresses of field_53407 and then passed to field_3486
 * or field_3484 via method_17138. PlayerRendererMixin sets those pose fields, so the two mixins
 * work as a pair.
 */
package com.dorletra.zorospearbridge.mixin.client;

import com.dorletra.zorospearbridge.SpearAnimationUtil;
import com.dorletra.zorospearbridge.SpearClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1306;
import net.minecraft.class_3532;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_591.class)
abstract class PlayerModelMixin {
    @Shadow
    public class_630 field_3486;

    @Shadow
    public class_630 field_3484;

    /**
     * The TAIL injection lets these assignments replace whatever setupAnim set for the arm.
     */
    @Inject(method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/PlayerRenderState;)V", at = @At("TAIL"))
    private void zorospear$applyPlayerSpearPose(class_10055 renderState, CallbackInfo ci) {
        // Only an arm pose set to THROW_SPEAR by PlayerRendererMixin triggers the spear pose.
        if (renderState.field_55304 != class_572.class_573.field_3407 && renderState.field_55306 != class_572.class_573.field_3407) {
            return;
        }

        // Negative values are floored at 0 so that the progresses start from the rest pose.
        float heldTicks = Math.max(0.0F, renderState.field_53407);
        float engagedProgress = SpearAnimationUtil.engagedProgress(heldTicks);
        float tiredProgress = SpearAnimationUtil.tiredProgress(heldTicks);
        float disengagedProgress = SpearAnimationUtil.disengagedProgress(heldTicks);
        if (renderState.field_55304 == class_572.class_573.field_3407) {
            class_630 rightArm = ((HumanoidModelInvoker) this).zorospear$getArm(class_1306.field_6183);
            applySpearPose(rightArm, class_1306.field_6183, heldTicks, engagedProgress, tiredProgress, disengagedProgress);
            field_3486.method_17138(rightArm);
        }
        if (renderState.field_55306 == class_572.class_573.field_3407) {
            class_630 leftArm = ((HumanoidModelInvoker) this).zorospear$getArm(class_1306.field_6182);
            applySpearPose(leftArm, class_1306.field_6182, heldTicks, engagedProgress, tiredProgress, disengagedProgress);
            field_3484.method_17138(leftArm);
        }
    }

    private static void applySpearPose(class_630 arm, class_1306 side, float heldTicks, float engagedProgress,
                                       float tiredProgress, float disengagedProgress) {
        int armSign = side == class_1306.field_6183 ? 1 : -1;
        // At rest field_3654 is -0.55; with tired and lowered progress both at 1 it reaches -0.55
        // + 0.22 + 0.38 = 0.05.
        arm.field_3654 = -0.55F + tiredProgress * 0.22F + disengagedProgress * 0.38F;
        arm.field_3675 = armSign * (-0.18F + tiredProgress * 0.08F + disengagedProgress * 0.10F);
        arm.field_3674 = armSign * (0.10F - tiredProgress * 0.05F - disengagedProgress * 0.08F);

        // The shake runs only between the engaged bound (30 ticks) and full lowering (80 ticks),
        // so a fully lowered arm stays still.
        if (heldTicks > SpearClientState.ENGAGED_TICKS && disengagedProgress < 1.0F) {
            float shakeTicks = heldTicks - SpearClientState.ENGAGED_TICKS;
            arm.field_3674 += armSign * class_3532.method_15374(shakeTicks * 0.8F) * (0.020F + tiredProgress * 0.030F);
            arm.field_3654 += Math.abs(class_3532.method_15374(shakeTicks * 0.6F)) * 0.015F;
        }

        // During the first 6 ticks the arm gets an extra offset: at 0 ticks field_3654 drops by
        // 0.2 * 0.25 = 0.05, easing to nothing at engaged progress 0.2.
        if (engagedProgress < 0.2F) {
            arm.field_3654 -= (0.2F - engagedProgress) * 0.25F;
        }
    }
}
