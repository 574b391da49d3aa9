// Stand-in for Minecraft's WorldAccess: the world's random source.
package net.minecraft;

public interface class_1936 {
    class_5819 method_8409();
}
