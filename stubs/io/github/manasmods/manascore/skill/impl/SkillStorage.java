// Stand-in for the core library's SkillStorage: the skills one entity has learned.
package io.github.manasmods.manascore.skill.impl;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class SkillStorage {
    private final Map<ManasSkill, ManasSkillInstance> skills = new LinkedHashMap<>();

    public Collection<ManasSkillInstance> getLearnedSkills() {
        return skills.values();
    }

    public boolean learnSkill(ManasSkill skill) {
        return skills.putIfAbsent(skill, new ManasSkillInstance(skill)) == null;
    }
}
