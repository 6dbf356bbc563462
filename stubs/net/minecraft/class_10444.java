// Stand-in for Minecraft's ItemStackRenderState: the layers an item draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_10444 {
    public final List<String> layers = new ArrayList<>();
}
