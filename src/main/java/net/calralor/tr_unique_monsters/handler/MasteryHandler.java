/*
 * Grants Appraisal Eye automatically to any owner who has learned both Analytical Appraisal and
 * Farsight. init registers a listener on skill mastery events. On the server side, when the skill
 * gaining mastery is one of those two, the listener checks the owner's learned skills for all
 * three types. If both source skills are learned and Appraisal Eye is not, the skill is learned
 * through SkillHelper. Each call to init registers another listener.
 */
package net.calralor.tr_unique_monsters.handler;

import dev.architectury.event.EventResult;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.manascore.skill.api.SkillEvents;
import io.github.manasmods.manascore.skill.impl.SkillStorage;
import io.github.manasmods.tensura.ability.SkillHelper;
import io.github.manasmods.tensura.ability.skill.common.FarsightSkill;
import io.github.manasmods.tensura.ability.skill.extra.AnalyticalAppraisalSkill;

import net.calralor.tr_unique_monsters.ability.skill.extra.AppraisalEyeSkill;
import net.calralor.tr_unique_monsters.registry.skill.ExtraSkills;

public class MasteryHandler {
    public static void init(){
        masteryListeners();
    }

    private static void masteryListeners() {
        SkillEvents.SKILL_MASTERY.register((skillInstance, owner, nextMasteryPoint) -> {
           ManasSkill skill = skillInstance.getSkill();
            // Events on the client side are skipped, so the skill is only learned on the server.
            if (!owner.method_37908().field_9236){
                if (skill instanceof AnalyticalAppraisalSkill || skill instanceof FarsightSkill){
                    SkillStorage skillStorage = SkillAPI.getSkillsFrom(owner);
                    // Three separate passes over the learned skills; the Appraisal Eye check stops
                    // a second learn on later mastery events.
                    boolean hasAnalytical = skillStorage.getLearnedSkills().stream().anyMatch((skillInstanceIN) -> skillInstanceIN.getSkill() instanceof AnalyticalAppraisalSkill);
                    boolean hasFarsight = skillStorage.getLearnedSkills().stream().anyMatch((skillInstanceIN) -> skillInstanceIN.getSkill() instanceof FarsightSkill);
                    boolean hasAppraisalEye = skillStorage.getLearnedSkills().stream().anyMatch((skillInstanceIN) -> skillInstanceIN.getSkill() instanceof AppraisalEyeSkill);
                    if (hasAnalytical &&  hasFarsight && !hasAppraisalEye) {
                        SkillHelper.learnSkill(owner, ExtraSkills.APPRAISAL_EYE.get());
                    }
                }

            }
            // Every event passes, so this listener never changes the mastery outcome.
            return EventResult.pass();
        });
    }


}
