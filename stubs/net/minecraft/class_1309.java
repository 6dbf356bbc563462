// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1309 {
    public class_1799 mainHand = class_1799.EMPTY;
    public class_1799 offHand = class_1799.EMPTY;
    public class_1306 mainArm = class_1306.field_6183;
    /** The hand whose item is being used the vanilla way, or null. */
    @Nullable
    public class_1268 usedHand;
    /**
     * A plain counter raised by class_310's tick; the game derives it from use time.
     */
    public int ticksUsingItem;

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public boolean method_6115() {
        return usedHand != null;
    }

    public class_1268 method_6058() {
        return usedHand;
    }

    public class_1306 method_6068() {
        return mainArm;
    }
}
