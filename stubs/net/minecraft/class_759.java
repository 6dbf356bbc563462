// Stand-in for Minecraft's ItemInHandRenderer: vanilla's plain path.
package net.minecraft;

public class class_759 {
    private final class_10442 itemModelResolver;

    public class_759(class_10442 itemModelResolver) {
        this.itemModelResolver = itemModelResolver;
    }

    /** renderArmWithItem */
    private void method_3228(class_742 player, float partialTick, float pitch, class_1268 hand, float swingProgress,
                             class_1799 stack, float equippedProgress, class_4587 poseStack, class_4597 bufferSource,
                             int light) {
        // Plain path only; Minecraft also handles maps, crossbows, item use and swing.
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        boolean rightArm = arm == class_1306.field_6183;
        poseStack.method_22903();
        method_3224(poseStack, arm, equippedProgress);
        method_3233(player, stack, rightArm ? class_811.field_4322 : class_811.field_4321, !rightArm, poseStack,
            bufferSource, light);
        poseStack.method_22909();
    }

    /** renderHandsWithItems: each hand that holds a stack. */
    public void renderHands(class_746 player, float partialTick) {
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_7960()) {
                // Zero swing and equip progress and a fresh stack per hand; Minecraft passes real
                // values and one shared stack.
                method_3228(player, partialTick, 0.0F, hand, 0.0F, stack, 0.0F, new class_4587(), new class_4597() {
                }, 0xF000F0);
            }
        }
    }

    /** applyItemArmTransform: to the arm's side. */
    private void method_3224(class_4587 poseStack, class_1306 arm, float equippedProgress) {
        int side = arm == class_1306.field_6183 ? 1 : -1;
        poseStack.method_46416(side * 0.56F, -0.52F + equippedProgress * -0.6F, -0.72F);
    }

    /** renderItem: prints what would be drawn. */
    public void method_3233(class_1309 entity, class_1799 stack, class_811 displayContext, boolean leftHand,
                            class_4587 poseStack, class_4597 bufferSource, int light) {
        class_10444 renderState = new class_10444();
        itemModelResolver.method_65596(renderState, stack, displayContext, class_310.method_1551().field_1687, entity, 0);
        System.out.println("item " + displayContext + " left=" + leftHand + " layers=" + renderState.layers + " " + poseStack);
    }
}
