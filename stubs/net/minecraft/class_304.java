// Stand-in for Minecraft's KeyMapping.
package net.minecraft;

public class class_304 {
    public boolean down;

    public boolean method_1434() {
        return down;
    }
}
