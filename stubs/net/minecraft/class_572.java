// Stand-in for Minecraft's HumanoidModel.
package net.minecraft;

public class class_572 {
    public final class_630 rightArm = new class_630();
    public final class_630 leftArm = new class_630();

    /** getArm */
    protected class_630 method_2808(class_1306 arm) {
        return arm == class_1306.field_6182 ? leftArm : rightArm;
    }

    /**
     * Three poses only; Minecraft's ArmPose has more, such as BOW_AND_ARROW.
     */
    public enum class_573 {
        field_3409("EMPTY"),
        field_3410("ITEM"),
        field_3407("THROW_SPEAR");

        private final String mojangName;

        class_573(String mojangName) {
            this.mojangName = mojangName;
        }

        @Override
        public String toString() {
            return mojangName;
        }
    }
}
