/*
 * Defines an extra skill with two modes, scan and remote analysis, which the owner switches
 * between and holds down. On press it plays a cast sound. For a server player, it then either
 * forces third person (scan) or adds zoom and analysis modifiers (remote analysis). On release it
 * sets that mode's cooldown and undoes the same work. While the key is held, energy is checked
 * once a second and mastery grows on a configured hold interval. Each tick, if the remote analysis
 * modifier is present and something is in sight, a counter in the instance tag advances and grants
 * mastery on its own interval.
 */
package net.calralor.tr_unique_monsters.ability.skill.extra;

import io.github.manasmods.manascore.config.ConfigRegistry;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.registry.sound.TensuraSoundEvents;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.player.ITensuraPlayer;
import io.github.manasmods.tensura.util.AttributeHelper;
import io.github.manasmods.tensura.util.EnergyHelper;
import io.github.manasmods.tensura.util.ObjectSelectionHelper;

import net.calralor.tr_unique_monsters.config.configs.ability.skill.ExtraSkillConfig;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class AppraisalEyeSkill extends Skill {
    /**
     * Read once when the class loads; it supplies the held modifier amounts, the per-mode
     * cooldowns, the zoom base and the remote sense values.
     */
    private static final ExtraSkillConfig.AppraisalEye CONFIG = ConfigRegistry.getConfig(
        ExtraSkillConfig.class
    ).AppraisalEye;
    /**
     * getModes reports two, so only 0 and 1 are real modes, and nextMode swaps between them.
     */
    public static final int MODE_SCAN = 0;
    public static final int MODE_REMOTE_ANALYSIS = 1;
    /**
     * Id under which the constructor adds the held presence-sense modifier, using the configured
     * level.
     */
    public static final class_2960 SCAN_PRESENCE_ID = class_2960.method_60655(
        "tr_unique_monsters",
        "appraisal_eye_scan_presence"
    );
    public static final class_2960 SCAN_RADIUS_ID = class_2960.method_60655(
        "tr_unique_monsters",
        "appraisal_eye_scan_radius"
    );
    /**
     * Id of the view-zoom modifier added on a remote analysis press; removeRemoteAnalysis removes
     * this id from both view zoom and analysis distance.
     */
    public static final class_2960 REMOTE_ZOOM_ID = class_2960.method_60655(
        "tr_unique_monsters",
        "appraisal_eye_remote_zoom"
    );
    /**
     * Passed to AttributeHelper for the remote analysis attributes; onTick treats its presence on
     * the analysis-level attribute as the sign that remote analysis is on.
     */
    public static final class_2960 REMOTE_ANALYSIS_ID = class_2960.method_60655(
        "tr_unique_monsters",
        "appraisal_eye_remote_analysis"
    );
    /**
     * Keys in the instance tag: a counter of targeted ticks for mastery, the stored zoom amount,
     * and whether this skill set forced third person.
     */
    private static final String TAG_REMOTE_ACTIVATED_TIMES = "remoteActivatedTimes";
    private static final String TAG_FARSIGHT_RANGE = "range";
    private static final String TAG_SCAN_FORCED_THIRD_PERSON = "scanForcedThirdPerson";

    public @Nullable class_2960 getSkillIcon() {
        return class_2960.method_60655(
            "tr_unique_monsters",
            "textures/skill/extra/appraisal_eye.png"
        );
    }

    public AppraisalEyeSkill() {
        super(SkillType.EXTRA);
        // Both modifiers go through the parent's held-modifier registration with the same
        // operation; removeAttributeModifiers below adds scan cleanup on top of the parent's
        // removal.
        this.addHeldAttributeModifier(
            TensuraAttributes.PRESENCE_SENSE,
            SCAN_PRESENCE_ID,
            CONFIG.scanPresenceLevel,
            class_1322.class_1323.field_6328
        );
        this.addHeldAttributeModifier(
            TensuraAttributes.PRESENCE_SENSE_RADIUS,
            SCAN_RADIUS_ID,
            CONFIG.scanRadius,
            class_1322.class_1323.field_6328
        );
    }

    public int getModes(ManasSkillInstance instance) {
        return 2;
    }

    public int nextMode(class_1309 entity, ManasSkillInstance instance, int mode, boolean reverse) {
        // reverse is ignored, because with two modes a step either way lands on the other: 0 gives
        // 1, 1 gives 0, and any other value gives 0.
        return mode == MODE_SCAN ? MODE_REMOTE_ANALYSIS : MODE_SCAN;
    }

    public String getModeId(ManasSkillInstance instance, int mode) {
        return switch (mode) {
            case MODE_SCAN -> "appraisal_eye.scan";
            case MODE_REMOTE_ANALYSIS -> "appraisal_eye.remote_analysis";
            // Mode numbers outside the two known modes fall back to the parent's id.
            default -> super.getModeId(instance, mode);
        };
    }

    protected boolean canActivateInRaceLimit(ManasSkillInstance instance, int mode) {
        return true;
    }

    public boolean shouldTriggerReleaseOnHeldInterrupt(
        ManasSkillInstance instance,
        class_1309 entity,
        int holdTicks,
        int mode
    ) {
        return true;
    }

    public double getMagiculeCost(class_1309 entity, ManasSkillInstance instance, int mode) {
        // Remote analysis costs 15 magicules; scan, and any other mode number, costs 10.
        return mode == MODE_REMOTE_ANALYSIS ? 15.0 : 10.0;
    }

    public void onPressed(ManasSkillInstance instance, class_1309 entity, int keyNumber, int mode) {
        entity.method_37908().method_43128(
            null,
            entity.method_23317(),
            entity.method_23318(),
            entity.method_23321(),
            TensuraSoundEvents.GENERIC_CAST.get(),
            class_3419.field_15248,
            0.6F,
            1.0F
        );
        // Only server players get the third person and remote analysis effects; other entities
        // just make the sound.
        if (mode == MODE_SCAN && entity instanceof class_3222 serverPlayer) {
            this.forceThirdPersonForScan(instance, serverPlayer, true);
        }
        if (mode == MODE_REMOTE_ANALYSIS && entity instanceof class_3222 serverPlayer) {
            this.applyRemoteAnalysis(instance, serverPlayer);
        }
    }

    public boolean onHeld(ManasSkillInstance instance, class_1309 entity, int holdTicks, int mode) {
        // Energy is checked only on every twentieth tick (0, 20, 40...). Running out returns
        // false, and no mastery is awarded on that tick.
        if (holdTicks % 20 == 0 && EnergyHelper.isOutOfEnergy(entity, instance, mode)) {
            return false;
        } else {
            // Points come on multiples of the configured interval, skipping tick 0. For example,
            // with 40, ticks 40 and 80 add one point each. The interval must be non-zero, because
            // the modulo throws on zero.
            if (holdTicks % this.BASE_CONFIG.Mastery.masteryHoldTick == 0 && holdTicks > 0) {
                instance.addMasteryPoint(entity);
            }

            return true;
        }
    }

    public void onRelease(ManasSkillInstance instance, class_1309 entity, int heldTicks, int keyNumber, int mode) {
        entity.method_37908().method_43128(
            null,
            entity.method_23317(),
            entity.method_23318(),
            entity.method_23321(),
            TensuraSoundEvents.BUFF_DEACTIVATE.get(),
            class_3419.field_15248,
            0.5F,
            1.0F
        );
        // The cooldown is picked per mode, with the mastered value once the instance is mastered,
        // and is applied only to the released mode.
        if (mode == MODE_SCAN || mode == MODE_REMOTE_ANALYSIS) {
            boolean mastered = instance.isMastered(entity);
            int cooldown;
            if (mode == MODE_SCAN) {
                cooldown = mastered ? CONFIG.scanReleaseCooldownMastered : CONFIG.scanReleaseCooldown;
            } else {
                cooldown = mastered ? CONFIG.remoteReleaseCooldownMastered : CONFIG.remoteReleaseCooldown;
            }

            instance.setCoolDown(cooldown, mode);
        }

        // Mirrors onPressed; the third person view is cleared only if this skill's own flag is
        // set.
        if (mode == MODE_SCAN && entity instanceof class_3222 serverPlayer) {
            this.forceThirdPersonForScan(instance, serverPlayer, false);
        }

        if (mode == MODE_REMOTE_ANALYSIS && entity instanceof class_3222 serverPlayer) {
            this.removeRemoteAnalysis(serverPlayer);
        }
    }

    @Override
    public void removeAttributeModifiers(ManasSkillInstance instance, class_1309 entity, int mode) {
        super.removeAttributeModifiers(instance, entity, mode);
        // Scan cleanup also runs when held modifiers are removed through this method, not only on
        // onRelease.
        if (mode == MODE_SCAN && entity instanceof class_3222 serverPlayer) {
            this.forceThirdPersonForScan(instance, serverPlayer, false);
        }
    }

    public boolean canTick(ManasSkillInstance instance, class_1309 entity) {
        return true;
    }

    public void onTick(ManasSkillInstance instance, class_1309 entity) {
        // Only players count, and only while the analysis-level attribute carries the remote
        // modifier, that is between a remote analysis press and its release.
        if (entity instanceof class_1657 player) {
            class_1324 attribute = player.method_5996(TensuraAttributes.ANALYSIS_LEVEL);
            if (attribute == null || !attribute.method_6196(REMOTE_ANALYSIS_ID)) {
                return;
            }

            double range = player.method_45325(TensuraAttributes.ANALYSIS_DISTANCE);
            // A range at or below 0.01 counts as none, so no targeting or ray cast is done.
            if (range <= 0.01) {
                return;
            }

            // Mastery only grows while something (entity or non-air block) is being looked at
            boolean hasTarget =
                ObjectSelectionHelper.getTargetingEntity(player, range, false, true) != null;
            if (!hasTarget) {
                // With no entity targeted, a ray is cast from the player's view up to range; a
                // block that is air at the hit position leaves hasTarget false.
                class_3965 hit =
                    ObjectSelectionHelper.getPlayerPOVHitResult(
                        player.method_37908(),
                        player,
                        class_3959.class_242.field_1348,
                        class_3959.class_3960.field_17559,
                        range
                    );
                hasTarget = !player.method_37908().method_8320(hit.method_17777()).method_26215();
            }

            if (!hasTarget) {
                return;
            }

            class_2487 tag = instance.getOrCreateTag();
            // A missing counter reads as 0, so the first targeted tick grants a point. For
            // example, with an interval of 20, targeted ticks 0, 20, 40... grant one each.
            // Untargeted ticks do not advance it, and the interval must be non-zero.
            int activatedTimes = tag.method_10550(TAG_REMOTE_ACTIVATED_TIMES);
            if (activatedTimes % this.BASE_CONFIG.Mastery.masteryActivateTime == 0) {
                instance.addMasteryPoint(entity);
            }

            tag.method_10569(TAG_REMOTE_ACTIVATED_TIMES, activatedTimes + 1);
        }
    }

    // Remembers whether this skill turned on forced third person, so only that is undone on release
    private void forceThirdPersonForScan(ManasSkillInstance instance, class_3222 sp, boolean enable) {
        ITensuraPlayer data = TensuraStorages.getPlayerDataFrom(sp);
        class_2487 tag = instance.getOrCreateTag();

        // If third person was already forced by something else, the flag stays unset, so release
        // will not clear that view. If reading the current state fails, it counts as not forced.
        if (enable) {
            boolean alreadyForced;
            try {
                alreadyForced = data.isForcedThirdPerson();
            } catch (Throwable ignored) {
                alreadyForced = false;
            }

            if (!alreadyForced) {
                tag.method_10556(TAG_SCAN_FORCED_THIRD_PERSON, true);
                instance.markDirty();
            }

            // Third person is forced on every enable, even when it was already on.
            data.setForcedThirdPerson(true);
            data.markDirty();
        } else if (tag.method_10577(TAG_SCAN_FORCED_THIRD_PERSON)) {
            tag.method_10556(TAG_SCAN_FORCED_THIRD_PERSON, false);
            instance.markDirty();

            data.setForcedThirdPerson(false);
            data.markDirty();
        }
    }

    private void applyRemoteAnalysis(ManasSkillInstance instance, class_3222 sp) {
        class_2487 tag = instance.getOrCreateTag();
        // The zoom amount is written from config only on the first press and reused afterwards, so
        // later config changes do not touch an existing tag.
        if (!tag.method_10545(TAG_FARSIGHT_RANGE)) {
            tag.method_10549(TAG_FARSIGHT_RANGE, CONFIG.remoteBaseZoom);
            instance.markDirty();
        }

        class_1324 zoom = sp.method_5996(TensuraAttributes.VIEW_ZOOM);
        if (zoom != null) {
            zoom.method_55696(
                new class_1322(REMOTE_ZOOM_ID, tag.method_10574(TAG_FARSIGHT_RANGE), class_1322.class_1323.field_6328)
            );
        }

        // Sense level and radius are added under REMOTE_ANALYSIS_ID, the id that onTick looks for
        // on the analysis-level attribute.
        AttributeHelper.addAnalysisAttributes(
            sp,
            CONFIG.remoteSenseLevel,
            CONFIG.remoteSenseRadius,
            REMOTE_ANALYSIS_ID
        );
        // A second cast sound, played through the player, on top of the world sound from
        // onPressed.
        sp.method_17356(
            TensuraSoundEvents.GENERIC_CAST.get(),
            class_3419.field_15248,
            1.0F,
            1.0F
        );
    }

    private void removeRemoteAnalysis(class_3222 sp) {
        // The null checks cover players that lack either attribute; the analysis attributes are
        // then removed under the same id that applyRemoteAnalysis used.
        class_1324 zoom = sp.method_5996(TensuraAttributes.VIEW_ZOOM);
        if (zoom != null) {
            zoom.method_6200(REMOTE_ZOOM_ID);
        }

        class_1324 distance = sp.method_5996(TensuraAttributes.ANALYSIS_DISTANCE);
        if (distance != null) {
            distance.method_6200(REMOTE_ZOOM_ID);
        }

        AttributeHelper.removeAnalysisAttributes(sp, true, true, false, REMOTE_ANALYSIS_ID);
    }
}
