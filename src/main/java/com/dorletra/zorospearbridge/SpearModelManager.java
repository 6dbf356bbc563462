/*
 * Decides whether a stack counts as a spear and which spear model replaces it. The stack must
 * carry a custom name containing "spear" in any case and an item model id that is one of six
 * listed sword ids. spearItemModelId is the single test behind isSupportedSpear, which the charge
 * state and the renderers use, while tryAppendSpearLayers lets the item model resolver draw the
 * mapped spear model in place of the sword.
 */
package com.dorletra.zorospearbridge;

import com.google.common.collect.ImmutableMap;

import java.util.Locale;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10439;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_811;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public final class SpearModelManager {
    /**
     * Keys are sword model ids built by method_60656; values are spear model ids in the mod's
     * namespace, so iron_sword maps to the id with namespace zorospear and path iron_spear.
     */
    private static final Map<class_2960, class_2960> SPEAR_ITEM_MODELS = ImmutableMap.<class_2960, class_2960>builder()
        .put(class_2960.method_60656("diamond_sword"), spearId("diamond_spear"))
        .put(class_2960.method_60656("netherite_sword"), spearId("netherite_spear"))
        .put(class_2960.method_60656("iron_sword"), spearId("iron_spear"))
        .put(class_2960.method_60656("golden_sword"), spearId("golden_spear"))
        .put(class_2960.method_60656("stone_sword"), spearId("stone_spear"))
        .put(class_2960.method_60656("wooden_sword"), spearId("wooden_spear"))
        .build();

    private SpearModelManager() {
    }

    public static void register() {
    }

    /**
     * Returns false, leaving the stack to the resolver, when no spear model applies; returns true
     * after appending the spear model's layers so that the caller can skip its own.
     */
    public static boolean tryAppendSpearLayers(class_10444 renderState, class_1799 stack, class_10442 resolver,
                                               class_811 displayContext, @Nullable class_1937 level,
                                               @Nullable class_1309 livingEntity, int seed) {
        class_2960 spearItemModelId = spearItemModelId(stack);
        if (spearItemModelId == null) {
            return false;
        }

        class_310 minecraft = class_310.method_1551();
        class_10439 spearItemModel = minecraft.method_1554().method_65746(spearItemModelId);
        // A level that is not a client level is replaced by the client's current level.
        class_638 clientLevel = level instanceof class_638 client ? client : minecraft.field_1687;
        spearItemModel.method_65584(renderState, stack, resolver, displayContext, clientLevel, livingEntity, seed);
        return true;
    }

    public static boolean isNamedSpear(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }

        class_2561 customName = stack.method_57824(class_9334.field_49631);
        if (customName == null) {
            return false;
        }

        // Case-insensitive substring match, so both "Iron SPEAR" and "spearhead" qualify.
        return customName.getString().toLowerCase(Locale.ROOT).contains("spear");
    }

    public static boolean isSupportedSpear(class_1799 stack) {
        return spearItemModelId(stack) != null;
    }

    @Nullable
    public static class_2960 spearItemModelId(class_1799 stack) {
        if (!isNamedSpear(stack)) {
            return null;
        }

        class_2960 itemModelId = stack.method_57824(class_9334.field_54199);
        if (itemModelId == null) {
            return null;
        }

        // A named stack whose model id is not a key yields null and is not treated as a spear.
        return SPEAR_ITEM_MODELS.get(itemModelId);
    }

    private static class_2960 spearId(String path) {
        return class_2960.method_60655(ZoroSpearBridge.MOD_ID, path);
    }
}
