// Stand-in for Minecraft's PlayerRenderState.
package net.minecraft;

public class class_10055 {
    public class_572.class_573 field_55304 = class_572.class_573.field_3409;
    public class_572.class_573 field_55306 = class_572.class_573.field_3409;
    public int field_53407;
}
