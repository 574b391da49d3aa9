/*
 * Recolors the client-side glow of unique monsters to red. The hook runs after the original
 * getGlowColor has computed a color. It replaces that color only when all of these hold: the color
 * is not -1, the player's presence-sense radius attribute carries the scan-radius modifier, and
 * the target is a living entity marked unique by AttributeHandlerMixin.
 */
package net.calralor.tr_unique_monsters.mixin.tensura.ability.skill;

import io.github.manasmods.tensura.ability.SkillClientUtils;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SkillClientUtils.class, remap = false)
public class SkillClientUtilsMixin {
    /**
     * Must match the command tag added in AttributeHandlerMixin and checked in
     * RequestNamingKeyPacketMixin.
     */
    private static final String UNIQUE_TAG = "tr_unique_monster";
    private static final class_2960 SCAN_RADIUS_ID = class_2960.method_60655("tr_unique_monsters", "appraisal_eye_scan_radius");
    private static final class_2960 UNIQUE_MARKER = class_2960.method_60655("tr_unique_monsters", "unique_marker");
    private static final int RED = 0xFF0000;

    @Inject(
            method = "getGlowColor(Lnet/minecraft/class_1657;Lnet/minecraft/class_1297;)I",
            at = @At("RETURN"),
            cancellable = true,
            remap = false,
            require = 0
    )
    private static void tr_uniqueMonsters$uniqueRed(class_1657 player, class_1297 target, CallbackInfoReturnable<Integer> cir) {
        // A return of -1 is passed through unchanged, so only targets that already get a color are
        // recolored.
        if (cir.getReturnValue() == -1) {
            return;
        }

        // Only recolor while the scan-radius modifier is active on the player
        class_1324 radius = player.method_5996(TensuraAttributes.PRESENCE_SENSE_RADIUS);
        if (radius == null || !radius.method_6196(SCAN_RADIUS_ID)) {
            return;
        }

        // Targets that are not living entities keep the original color.
        if (target instanceof class_1309 living) {
            boolean isUnique;
            
            // The max-health marker modifier is checked first, and the command tag is the fallback
            // when the attribute or the marker is missing.
            class_1324 hp = living.method_5996(class_5134.field_23716);
            if (hp != null && hp.method_6196(UNIQUE_MARKER)) {
                isUnique = true;
            } else {
                isUnique = living.method_5752().contains(UNIQUE_TAG);
            }
            if (!isUnique) {
                return;
            }
            cir.setReturnValue(RED);
        }
    }
}
