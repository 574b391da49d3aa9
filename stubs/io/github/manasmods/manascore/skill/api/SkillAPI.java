// Stand-in for the core library's SkillAPI: the skill registry and each entity's skill storage.
package io.github.manasmods.manascore.skill.api;

import io.github.manasmods.manascore.skill.impl.SkillStorage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

public final class SkillAPI {
    private static final Map<class_2960, ManasSkill> SKILLS = new LinkedHashMap<>();
    private static final Map<class_1297, SkillStorage> STORAGES = new WeakHashMap<>();

    public static Map<class_2960, ManasSkill> getSkillRegistry() {
        return SKILLS;
    }

    public static SkillStorage getSkillsFrom(class_1297 entity) {
        return STORAGES.computeIfAbsent(entity, key -> new SkillStorage());
    }
}
