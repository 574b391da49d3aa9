// Stand-in for the core library's ManasSkillInstance: one entity's state of a learned skill.
package io.github.manasmods.manascore.skill.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private final Map<Integer, Integer> coolDowns = new HashMap<>();
    private int mastery;
    private final class_2487 tag = new class_2487();

    public ManasSkillInstance(ManasSkill skill) {
        this.skill = skill;
    }

    public ManasSkill getSkill() {
        return skill;
    }

    public int getMastery() {
        return mastery;
    }

    public boolean isMastered(class_1309 entity) {
        return mastery >= 100;
    }

    public void addMasteryPoint(class_1309 entity) {
        if (!isMastered(entity)) {
            mastery++;
            SkillEvents.SKILL_MASTERY.forEach(listener -> listener.mastery(this, entity, mastery));
        }
    }

    public int getCoolDown(int mode) {
        return coolDowns.getOrDefault(mode, 0);
    }

    public void setCoolDown(int coolDown, int mode) {
        coolDowns.put(mode, coolDown);
    }

    public void decreaseCoolDown() {
        coolDowns.replaceAll((mode, coolDown) -> Math.max(0, coolDown - 1));
    }

    public class_2487 getOrCreateTag() {
        return tag;
    }

    /**
     * Does nothing in this stub, where the library's version flags the instance for saving.
     */
    public void markDirty() {
    }
}
