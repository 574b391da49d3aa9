// Stand-in for the core library's SkillEvents: the mastery event.
package io.github.manasmods.manascore.skill.api;

import dev.architectury.event.EventResult;

import java.util.ArrayList;

import net.minecraft.class_1309;

public final class SkillEvents {
    public static final MasteryEvent SKILL_MASTERY = new MasteryEvent();

    public interface SkillMastery {
        EventResult mastery(ManasSkillInstance instance, class_1309 owner, int nextMasteryPoint);
    }

    public static final class MasteryEvent extends ArrayList<SkillMastery> {
        public void register(SkillMastery listener) {
            add(listener);
        }
    }
}
