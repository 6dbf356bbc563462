// Stand-in for Minecraft's PlayerRenderer.
package net.minecraft;

public class class_1007 {
    public final class_591 model = new class_591();

    /** extractRenderState: the main hand's pose on the main arm. */
    public void method_62604(class_742 player, class_10055 renderState, float partialTick) {
        class_572.class_573 mainPose = pose(player.method_6047());
        class_572.class_573 offPose = pose(player.method_6079());
        boolean rightHanded = player.method_6068() == class_1306.field_6183;
        renderState.field_55304 = rightHanded ? mainPose : offPose;
        renderState.field_55306 = rightHanded ? offPose : mainPose;
        renderState.field_53407 = player.ticksUsingItem;
    }

    /**
     * Only two poses, chosen by emptiness; the game also weighs the item's use.
     */
    private static class_572.class_573 pose(class_1799 stack) {
        return stack.method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
    }
}
