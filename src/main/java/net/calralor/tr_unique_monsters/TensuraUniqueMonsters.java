/*
 * Starts the mod by registering its two config classes with ConfigRegistry, then the extra skills,
 * then the mastery handler.
 */
package net.calralor.tr_unique_monsters;

import io.github.manasmods.manascore.config.ConfigRegistry;

import net.calralor.tr_unique_monsters.config.configs.BaseConfig;
import net.calralor.tr_unique_monsters.config.configs.ability.skill.ExtraSkillConfig;
import net.calralor.tr_unique_monsters.handler.MasteryHandler;
import net.calralor.tr_unique_monsters.registry.skill.ExtraSkills;

public final class TensuraUniqueMonsters {
    /**
     * Namespace of the mod's ids, such as the tr_unique_monsters:appraisal_eye skill.
     */
    public static final String MOD_ID = "tr_unique_monsters";

    public static void init() {
        // Configs first: AppraisalEyeSkill reads its config on registration.
        ConfigRegistry.registerConfig(new BaseConfig());
        ConfigRegistry.registerConfig(new ExtraSkillConfig());
        ExtraSkills.init();
        MasteryHandler.init();
    }
}
