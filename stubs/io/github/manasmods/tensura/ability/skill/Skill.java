// Stand-in for the host mod's Skill: the hooks the host calls, and held attribute modifiers.
package io.github.manasmods.tensura.ability.skill;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2960;

public class Skill extends ManasSkill {
    public final SkillConfig BASE_CONFIG = new SkillConfig();
    private final Map<class_1322, String> heldModifiers = new LinkedHashMap<>();

    /**
     * The type argument is ignored in this stub, unlike the host mod's Skill, which keeps the
     * skill's type.
     */
    public Skill(SkillType type) {
    }

    public enum SkillType {
        COMMON,
        EXTRA
    }

    public static class SkillConfig {
        public final Mastery Mastery = new Mastery();

        public static class Mastery {
            public int masteryHoldTick = 40;
            public int masteryActivateTime = 20;
        }
    }

    protected void addHeldAttributeModifier(String attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        heldModifiers.put(new class_1322(id, amount, operation), attribute);
    }

    public void addHeldAttributeModifiers(ManasSkillInstance instance, class_1309 entity, int mode) {
        heldModifiers.forEach((modifier, attribute) -> entity.method_5996(attribute).method_55696(modifier));
    }

    public void removeAttributeModifiers(ManasSkillInstance instance, class_1309 entity, int mode) {
        heldModifiers.forEach((modifier, attribute) -> entity.method_5996(attribute).method_6200(modifier.id()));
    }

    /**
     * Gives null in this stub, unlike the host mod, which gives a texture id for the skill's icon.
     */
    public class_2960 getSkillIcon() {
        return null;
    }

    public int getModes(ManasSkillInstance instance) {
        return 1;
    }

    public int nextMode(class_1309 entity, ManasSkillInstance instance, int mode, boolean reverse) {
        return mode;
    }

    public String getModeId(ManasSkillInstance instance, int mode) {
        return "default";
    }

    protected boolean canActivateInRaceLimit(ManasSkillInstance instance, int mode) {
        return false;
    }

    public boolean shouldTriggerReleaseOnHeldInterrupt(ManasSkillInstance instance, class_1309 entity, int holdTicks, int mode) {
        return false;
    }

    public double getMagiculeCost(class_1309 entity, ManasSkillInstance instance, int mode) {
        return 0.0;
    }

    public void onPressed(ManasSkillInstance instance, class_1309 entity, int keyNumber, int mode) {
    }

    public boolean onHeld(ManasSkillInstance instance, class_1309 entity, int holdTicks, int mode) {
        return false;
    }

    public void onRelease(ManasSkillInstance instance, class_1309 entity, int heldTicks, int keyNumber, int mode) {
    }

    public boolean canTick(ManasSkillInstance instance, class_1309 entity) {
        return false;
    }

    public void onTick(ManasSkillInstance instance, class_1309 entity) {
    }
}
