// Stand-in for Minecraft's BlockState: only whether it is air.
package net.minecraft;

public record class_2680(boolean method_26215) {
}
