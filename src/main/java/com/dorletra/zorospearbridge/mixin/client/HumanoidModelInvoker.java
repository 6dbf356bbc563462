/*
 * Exposes the model's getArm method so that PlayerModelMixin can cast the player model to this
 * interface and fetch the arm part it poses.
 */
package com.dorletra.zorospearbridge.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public interface HumanoidModelInvoker {
    @Invoker("getArm")
    class_630 zorospear$getArm(class_1306 arm);
}
