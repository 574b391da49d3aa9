// Stand-in for the host mod's AttributeHelper: a player's analysis level and distance modifiers.
package io.github.manasmods.tensura.util;

import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;

import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public final class AttributeHelper {
    public static void addAnalysisAttributes(class_1657 player, double level, double distance, class_2960 id) {
        player.method_5996(TensuraAttributes.ANALYSIS_LEVEL).method_55696(new class_1322(id, level, class_1322.class_1323.field_6328));
        player.method_5996(TensuraAttributes.ANALYSIS_DISTANCE).method_55696(new class_1322(id, distance, class_1322.class_1323.field_6328));
    }

    public static void removeAnalysisAttributes(class_1657 player, boolean level, boolean distance, boolean other, class_2960 id) {
        if (level) {
            player.method_5996(TensuraAttributes.ANALYSIS_LEVEL).method_6200(id);
        }
        if (distance) {
            player.method_5996(TensuraAttributes.ANALYSIS_DISTANCE).method_6200(id);
        }
    }
}
