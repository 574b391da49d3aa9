// Stand-in for the core library's ManasSkill: a skill type, registered by id in SkillAPI's registry.
package io.github.manasmods.manascore.skill.api;

import net.minecraft.class_2960;

public abstract class ManasSkill {
    public class_2960 getRegistryName() {
        return SkillAPI.getSkillRegistry().entrySet().stream().filter(entry -> entry.getValue() == this)
            .map(java.util.Map.Entry::getKey).findFirst().orElse(null);
    }
}
