// Stand-in for Minecraft's RaycastContext: the shape and fluid choices of a ray.
package net.minecraft;

public final class class_3959 {
    public enum class_242 {
        /** OUTLINE */
        field_1348
    }

    public enum class_3960 {
        /** NONE */
        field_17559
    }
}
