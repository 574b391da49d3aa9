// Stand-in for Minecraft's EntityAttributes: the two vanilla attributes the mod reads.
package net.minecraft;

public final class class_5134 {
    public static final String field_23716 = "generic.max_health";
    public static final String field_47760 = "generic.scale";
}
