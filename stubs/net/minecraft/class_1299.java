// Stand-in for Minecraft's EntityType: known by its registry id.
package net.minecraft;

public record class_1299(class_2960 id) {
}
