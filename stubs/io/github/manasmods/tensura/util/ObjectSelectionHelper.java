// Stand-in for the host mod's ObjectSelectionHelper: what the player looks at.
package io.github.manasmods.tensura.util;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public final class ObjectSelectionHelper {
    public static class_1297 getTargetingEntity(class_1657 player, double range, boolean throughBlocks, boolean livingOnly) {
        return player.lookedAtEntity;
    }

    /** The block looked at, else the air range blocks ahead (facing +x). */
    public static class_3965 getPlayerPOVHitResult(class_1937 level, class_1657 player, class_3959.class_242 shape, class_3959.class_3960 fluid, double range) {
        class_2338 end = new class_2338((int) (player.method_23317() + range), (int) player.method_23318(), (int) player.method_23321());
        return new class_3965(player.lookedAtBlock != null ? player.lookedAtBlock : end);
    }
}
