// Stand-in for Minecraft's ModelPart.
package net.minecraft;

public class class_630 {
    public float field_3654;
    public float field_3675;
    public float field_3674;

    /**
     * Rotations only; Minecraft's also copies position.
     */
    public void method_17138(class_630 other) {
        field_3654 = other.field_3654;
        field_3675 = other.field_3675;
        field_3674 = other.field_3674;
    }
}
