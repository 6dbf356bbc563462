// Stand-in for Minecraft's PlayerModel: plain arm angles per pose.
package net.minecraft;

public class class_591 extends class_572 {
    public class_630 field_3486 = new class_630();
    public class_630 field_3484 = new class_630();

    /** setupAnim */
    public void method_62110(class_10055 renderState) {
        pose(rightArm, renderState.field_55304);
        pose(leftArm, renderState.field_55306);
        field_3486.method_17138(rightArm);
        field_3484.method_17138(leftArm);
    }

    private static void pose(class_630 arm, class_572.class_573 armPose) {
        // Fixed angles per pose; Minecraft also adds walking, swinging and idle motion.
        arm.field_3654 = armPose == class_573.field_3410 ? (float) -Math.PI / 10.0F
            : armPose == class_573.field_3407 ? (float) -Math.PI : 0.0F;
        arm.field_3675 = 0.0F;
        arm.field_3674 = 0.0F;
    }
}
