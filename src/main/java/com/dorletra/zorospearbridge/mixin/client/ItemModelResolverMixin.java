/*
 * Gives SpearModelManager first chance at every appendItemLayers call and passes the resolver
 * itself along. When it appends spear layers, the target method is cancelled, so a named spear
 * shows the spear model instead of the sword model, and every other stack falls through unchanged.
 */
package com.dorletra.zorospearbridge.mixin.client;

import com.dorletra.zorospearbridge.SpearModelManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_10442.class)
abstract class ItemModelResolverMixin {
    @Inject(method = "appendItemLayers", at = @At("HEAD"), cancellable = true)
    private void zorospear$appendSpearLayers(class_10444 renderState, class_1799 stack,
                                             class_811 displayContext, class_1937 level,
                                             class_1309 livingEntity, int seed, CallbackInfo callbackInfo) {
        if (SpearModelManager.tryAppendSpearLayers(renderState, stack, (class_10442) (Object) this, displayContext,
            level, livingEntity, seed)) {
            // Without cancelling, the sword's own layers would also be appended after the spear's.
            callbackInfo.cancel();
        }
    }
}
