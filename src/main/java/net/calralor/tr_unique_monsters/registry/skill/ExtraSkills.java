/*
 * Declares the mod's extra skills on a deferred register bound to the skill registry; init() puts
 * them in, and the suppliers give the registered instances only after that.
 */
package net.calralor.tr_unique_monsters.registry.skill;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.SkillAPI;

import net.calralor.tr_unique_monsters.TensuraUniqueMonsters;
import net.calralor.tr_unique_monsters.ability.skill.extra.AppraisalEyeSkill;

public class ExtraSkills {
    private static final DeferredRegister<ManasSkill> SKILLS = DeferredRegister.create(TensuraUniqueMonsters.MOD_ID, SkillAPI.getSkillRegistry());
    /**
     * Registered as tr_unique_monsters:appraisal_eye.
     */
    public static final RegistrySupplier<AppraisalEyeSkill> APPRAISAL_EYE = SKILLS.register("appraisal_eye", AppraisalEyeSkill::new);

    public static void init() {
        SKILLS.register();
    }
}
