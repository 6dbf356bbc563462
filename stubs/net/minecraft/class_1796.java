// Stand-in for Minecraft's ItemCooldowns: ticks left per item.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1796 {
    public final Map<class_1792, Integer> cooldowns = new LinkedHashMap<>();

    /**
     * Keyed by item; the game keys by cooldown group.
     */
    public void method_62835(class_1799 stack, int ticks) {
        cooldowns.put(stack.method_7909(), ticks);
    }

    public boolean method_7904(class_1799 stack) {
        return cooldowns.containsKey(stack.method_7909());
    }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
