// Stand-in for Minecraft's ItemModel.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_10439 {
    void method_65584(class_10444 renderState, class_1799 stack, class_10442 resolver, class_811 displayContext,
                      @Nullable class_638 level, @Nullable class_1309 entity, int seed);
}
