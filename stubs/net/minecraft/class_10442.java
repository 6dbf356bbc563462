// Stand-in for Minecraft's ItemModelResolver.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_10442 {
    private final class_1092 modelManager;

    public class_10442(class_1092 modelManager) {
        this.modelManager = modelManager;
    }

    /** appendItemLayers */
    public void method_65596(class_10444 renderState, class_1799 stack, class_811 displayContext,
                             @Nullable class_1937 level, @Nullable class_1309 entity, int seed) {
        class_2960 itemModelId = stack.method_57824(class_9334.field_54199);
        if (itemModelId != null) {
            modelManager.method_65746(itemModelId).method_65584(renderState, stack, this, displayContext,
                level instanceof class_638 clientLevel ? clientLevel : null, entity, seed);
        }
    }
}
