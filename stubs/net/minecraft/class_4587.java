// Stand-in for Minecraft's PoseStack: a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_4587 {
    /**
     * Matrices only; Minecraft's PoseStack entries also carry a normal matrix, which rotation and
     * scale update.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public class_4587() {
        poses.push(new Matrix4f());
    }

    public void method_22903() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void method_22909() {
        poses.pop();
    }

    public void method_46416(float x, float y, float z) {
        poses.peek().translate(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        poses.peek().rotate(rotation);
    }

    public void method_22905(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    /** The top pose: translation, rotation as a quaternion (x y z w) and scale. */
    @Override
    public String toString() {
        Matrix4f pose = poses.peek();
        Vector3f translation = pose.getTranslation(new Vector3f());
        Quaternionf rotation = pose.getUnnormalizedRotation(new Quaternionf());
        Vector3f scale = pose.getScale(new Vector3f());
        return String.format(Locale.ROOT, "pos %.3f %.3f %.3f rot %.3f %.3f %.3f %.3f scale %.3f %.3f %.3f",
            translation.x, translation.y, translation.z, rotation.x, rotation.y, rotation.z, rotation.w,
            scale.x, scale.y, scale.z);
    }
}
