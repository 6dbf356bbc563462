// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);

    @Nullable
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    /** A stack of the item, its item model the item's id. */
    public class_1799(@Nullable class_1792 item) {
        this.item = item;
        if (item != null) {
            set(class_9334.field_54199, item.id());
        }
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        components.put(type, value);
    }

    /** The custom name, else the item's id path. */
    public class_2561 method_7964() {
        class_2561 customName = method_57824(class_9334.field_49631);
        return customName != null ? customName : new class_2561(item.id().method_12832());
    }
}
