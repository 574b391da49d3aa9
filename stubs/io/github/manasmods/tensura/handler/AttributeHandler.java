// Stand-in for the host mod's AttributeHandler: sets up a new entity's existence values.
package io.github.manasmods.tensura.handler;

import io.github.manasmods.tensura.data.existence.EntityExistenceData;
import io.github.manasmods.tensura.storage.ep.IExistence;

import net.fabricmc.loader.MixinWeaver;
import net.minecraft.class_1309;
import net.minecraft.class_1936;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class AttributeHandler {
    public static void initEntityExistence(class_1309 entity, class_1936 level, IExistence existence, EntityExistenceData data) {
        existence.setMaxEP(data.maxEP());
        existence.setAura(data.aura());
        existence.setMagicule(data.magicule());
        existence.markDirty();
        MixinWeaver.inject("TAIL", new CallbackInfo("initEntityExistence", false), entity, level, existence, data);
    }
}
