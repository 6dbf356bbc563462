// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft;

public abstract class class_742 extends class_1309 {
    private final class_1796 cooldowns = new class_1796();
    public boolean scoping;

    public class_1796 method_7357() {
        return cooldowns;
    }

    public boolean method_31550() {
        // A set flag, not a spyglass check.
        return scoping;
    }
}
