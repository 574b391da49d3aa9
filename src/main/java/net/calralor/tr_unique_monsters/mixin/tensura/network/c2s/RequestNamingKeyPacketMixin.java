/*
 * Blocks naming of unique monsters when BaseConfig.uniqueMonsterTameable is false. The hook runs
 * at the start of canName. When the target carries the tr_unique_monster tag, it shows the player
 * a translatable denial message and returns false, which skips the original check. Otherwise
 * canName runs as usual.
 */
package net.calralor.tr_unique_monsters.mixin.tensura.network.c2s;

import io.github.manasmods.manascore.config.ConfigRegistry;
import io.github.manasmods.tensura.network.c2s.RequestNamingKeyPacket;

import net.calralor.tr_unique_monsters.config.configs.BaseConfig;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RequestNamingKeyPacket.class, remap = false)
public class RequestNamingKeyPacketMixin {
    @Inject(
            method = "canName(Lnet/minecraft/class_1657;Lnet/minecraft/class_1309;)Z",
            at = @At("HEAD"),
            cancellable = true,
            remap = false,
            require = 0
    )
    private static void canName(class_1657 player, class_1309 sub, CallbackInfoReturnable<Boolean> cir) {
        BaseConfig config = ConfigRegistry.getConfig(BaseConfig.class);

        if (sub.method_5752().contains("tr_unique_monster") && !config.uniqueMonsterTameable) {
            // The true argument shows the message in the action bar rather than in chat.
            player.method_7353(class_2561.method_43471("tr_unique_monsters.deny.unique.tameable"), true);
            cir.setReturnValue(false);
        }
    }
}
