// Stand-in for the host mod's RequestNamingKeyPacket: whether a player may name a creature.
package io.github.manasmods.tensura.network.c2s;

import net.fabricmc.loader.MixinWeaver;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class RequestNamingKeyPacket {
    /** Any creature but a player can be named. */
    public static boolean canName(class_1657 player, class_1309 sub) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("canName", true);
        if (MixinWeaver.inject("HEAD", cir, player, sub)) {
            return cir.getReturnValue();
        }
        return !(sub instanceof class_1657);
    }
}
