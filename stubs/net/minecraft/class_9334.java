// Stand-in for Minecraft's DataComponents.
package net.minecraft;

/**
 * Only two of Minecraft's components.
 */
public final class class_9334 {
    public static final class_9331<class_2960> field_54199 = new class_9331<>();
    public static final class_9331<class_2561> field_49631 = new class_9331<>();

    private class_9334() {
    }
}
