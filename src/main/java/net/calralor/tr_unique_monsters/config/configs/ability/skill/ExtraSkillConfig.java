/*
 * Holds the Appraisal Eye skill's tunable numbers in one nested object: scan and remote-analysis
 * levels and radii, the remote base zoom, and release cooldowns, with separate values for once the
 * skill is mastered.
 */
package net.calralor.tr_unique_monsters.config.configs.ability.skill;

public class ExtraSkillConfig {
    public AppraisalEye AppraisalEye = new AppraisalEye();

    public static class AppraisalEye {
        public double scanPresenceLevel = 1.0;
        public double scanRadius = 16.0;
        public double remoteBaseZoom = 2.0;
        public double remoteSenseLevel = 1.0;
        public double remoteSenseRadius = 32.0;
        // Cooldowns after release, in ticks.
        public int scanReleaseCooldown = 100;
        public int scanReleaseCooldownMastered = 40;
        public int remoteReleaseCooldown = 200;
        public int remoteReleaseCooldownMastered = 100;
    }
}
