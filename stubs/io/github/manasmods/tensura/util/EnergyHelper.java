// Stand-in for the host mod's EnergyHelper: spending magicule and scaling EP.
package io.github.manasmods.tensura.util;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.storage.TensuraStorages;

import net.minecraft.class_1309;

public final class EnergyHelper {
    /** True when the entity can't pay the skill's magicule cost; else pays it. */
    public static boolean isOutOfEnergy(class_1309 entity, ManasSkillInstance instance, int mode) {
        var existence = TensuraStorages.getExistenceFrom(entity);
        double cost = ((Skill) instance.getSkill()).getMagiculeCost(entity, instance, mode);
        if (existence.getMagicule() < cost) {
            return true;
        }
        existence.setMagicule(existence.getMagicule() - cost);
        return false;
    }

    public static void multiplyMaxEP(class_1309 entity, double multiplier) {
        var existence = TensuraStorages.getExistenceFrom(entity);
        existence.setMaxEP(existence.getMaxEP() * multiplier);
    }
}
