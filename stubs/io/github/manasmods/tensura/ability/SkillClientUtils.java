// Stand-in for the host mod's SkillClientUtils: the glow colour of what the player senses.
package io.github.manasmods.tensura.ability;

import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;

import net.fabricmc.loader.MixinWeaver;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class SkillClientUtils {
    /** White while the player's presence sense is on, else -1 for no glow. */
    public static int getGlowColor(class_1657 player, class_1297 target) {
        int color = player.method_45325(TensuraAttributes.PRESENCE_SENSE) > 0 ? 0xFFFFFF : -1;
        CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("getGlowColor", true, color);
        MixinWeaver.inject("RETURN", cir, player, target);
        return cir.getReturnValue();
    }
}
