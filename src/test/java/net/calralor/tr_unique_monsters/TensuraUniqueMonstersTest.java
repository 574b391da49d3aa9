/*
 * Exercises the mod end to end through the launcher's console: each test boots a fresh Launcher,
 * resets the base config so the roll is certain, then drives commands such as summon, learn,
 * mastery, press, release and tick and checks the printed results or the host storages. The mod
 * loads only once per JVM and the config objects are shared statics, so tests change them in place
 * and setup resets the base config; a test that changes an Appraisal Eye value puts it back
 * itself.
 */
package net.calralor.tr_unique_monsters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_tr_unique_monsters_common_15580675e5bd4072be809c2de1b18d83_ddde4f6cc992b49172b061043cbe1d93ef6b2474c81976e7948f039cbb485dactensurauniquemonsterscommon102devjar.PlatformMethods;
import io.github.manasmods.manascore.config.ConfigRegistry;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.data.existence.EntityExistenceData;
import io.github.manasmods.tensura.handler.AttributeHandler;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.storage.TensuraStorages;

import java.util.List;

import net.calralor.tr_unique_monsters.config.configs.BaseConfig;
import net.calralor.tr_unique_monsters.config.configs.ability.skill.ExtraSkillConfig;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TensuraUniqueMonstersTest {
    private Launcher game;
    private BaseConfig config;
    /**
     * The Appraisal Eye settings, not reset between tests.
     */
    private ExtraSkillConfig.AppraisalEye eye;

    @BeforeEach
    void start() throws Exception {
        // Each Launcher brings a new player with 1000 magicule and an empty entity list, while the
        // mod itself loads only on the first one.
        game = new Launcher();
        eye = ConfigRegistry.getConfig(ExtraSkillConfig.class).AppraisalEye;
        config = ConfigRegistry.getConfig(BaseConfig.class);
        // A 100 percent chance takes randomness out of the roll, so each test decides uniqueness
        // through the other settings.
        config.uniqueMonsterChance = 100;
        config.maxEpMultiplier = 3.0;
        // The chained assignment gives all three lists the same immutable empty list, so tests
        // replace these lists rather than add to them.
        config.uniqueMonsterBlacklist = config.uniqueMonsterDimensionBlacklist = config.uniqueMonsterEntityOverrides = List.of();
        config.uniqueMonsterTameable = false;
    }

    private boolean unique(String summon) {
        // Summon prints the entity's tags last, so a unique monster shows as output ending in that
        // tag list.
        return game.run("summon " + summon).endsWith("[tr_unique_monster]");
    }

    private boolean status(String part) {
        // Matches a substring of the status line, which lists magicule, forced third person, each
        // attribute with its modifiers, and each learned skill's mastery and cooldowns.
        return game.run("status").contains(part);
    }

    @Test
    void loadingRegistersAppraisalEyeAndBothConfigs() {
        // Learning by id works only if the skill register ran during load; the output lists the id
        // of every learned skill.
        assertEquals("learned: [tr_unique_monsters:appraisal_eye]", game.run("learn tr_unique_monsters:appraisal_eye"));
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }

    @Test
    void aUniqueMonsterGetsOneMultiplierTheMarkerAndTheTag() {
        // A max of 10 leaves room to check that each rolled factor falls in [1.1, 10).
        config.maxEpMultiplier = 10;
        for (int i = 0; i < 5; i++) {
            assertTrue(unique("minecraft:skeleton"));
            var monster = game.entities.get(i);
            var existence = TensuraStorages.getExistenceFrom(monster);
            // Summon starts every entity at 100 max EP, so max EP divided by 100 is the multiplier
            // applied.
            double factor = existence.getMaxEP() / 100;
            assertTrue(factor >= 1.1 && factor < 10);
            // Aura starts at 50 and is scaled by the same factor: factor 2.5 gives max EP 250 and
            // aura 125, with magicule equal to aura.
            assertEquals(50 * factor, existence.getAura(), 1e-9);
            assertEquals(existence.getAura(), existence.getMagicule());
            // The attribute summon prints as scale grows 0.2 per unit of factor above 1, capped at
            // 1.3: factor 2 gives 1.2, factor 2.5 or more gives 1.3.
            assertEquals(Math.min(1 + (factor - 1) * 0.2, 1.3), monster.method_45325(class_5134.field_47760), 1e-9);
            // Running the existence set-up a second time must leave exactly one modifier on that
            // attribute rather than stacking another.
            AttributeHandler.initEntityExistence(monster, monster.method_37908(), existence, new EntityExistenceData(100, 50, 50));
            assertEquals(1, monster.method_5996(class_5134.field_23716).modifiers.size());
        }
    }

    @Test
    void blacklistsZeroChanceALowMaxAndTheFirstValidOverrideDecideTheRoll() {
        config.uniqueMonsterBlacklist = List.of("minecraft:zombie");
        config.uniqueMonsterDimensionBlacklist = List.of("minecraft:the_nether");
        // None of the three may be unique: the zombie is on the type blacklist, the skeleton is
        // summoned into a blacklisted dimension, and the slime must stay ordinary too.
        assertFalse(unique("minecraft:zombie") || unique("beyond_gacha_c:slime") || unique("minecraft:skeleton minecraft:the_nether"));
        // A max of 1.05, below the smallest factor of 1.1 seen in the test above, must leave the
        // skeleton ordinary even at a certain chance.
        config.maxEpMultiplier = 1.05;
        assertFalse(unique("minecraft:skeleton"));
        config.uniqueMonsterChance = 0;
        // The first valid entry for a type decides: the cow ends unique despite its later 0 entry,
        // the pig's first entry caps max at 1 so it stays ordinary despite its later one, and the
        // skeleton falls back to the global chance of 0.
        config.uniqueMonsterEntityOverrides = List.of("minecraft:cow 100", "minecraft:cow 100 3.0", "minecraft:cow 0 3.0",
            "minecraft:pig,chance:100,max:1", "minecraft:pig 100 3");
        assertTrue(unique("minecraft:cow"));
        assertFalse(unique("minecraft:pig") || unique("minecraft:skeleton"));
    }

    @Test
    void aUniqueMonsterCantBeNamedUnlessTameable() {
        // Entity 1 is unique, since setup's chance is 100.
        unique("minecraft:skeleton");
        // The refusal shows the action-bar message, which the launcher looks up in the mod's
        // language file.
        assertEquals("can name: false, action bar: Unique monsters can't be named.", game.run("name 1"));
        config.uniqueMonsterTameable = true;
        assertEquals("can name: true", game.run("name 1"));
        // Entity 2 is rolled at chance 0 and stays ordinary, so naming it is allowed even with
        // tameable off.
        config.uniqueMonsterChance = 0;
        config.uniqueMonsterTameable = false;
        unique("minecraft:skeleton");
        assertEquals("can name: true", game.run("name 2"));
    }

    @Test
    void masteringAPrerequisiteGrantsAppraisalEyeOnceBothAreLearnedOnTheServer() {
        game.run("learn tensura:analytical_appraisal");
        // A mastery point on one prerequisite grants nothing while only that one is learned.
        assertEquals("learned: [tensura:analytical_appraisal]", game.run("mastery tensura:analytical_appraisal"));
        game.run("learn tensura:farsight");
        // With both prerequisites learned, a point on the second adds appraisal eye.
        assertEquals("learned: [tensura:analytical_appraisal, tensura:farsight, tr_unique_monsters:appraisal_eye]",
            game.run("mastery tensura:farsight"));
        // The true flag builds a client-side world, unlike the launcher's server world, and no
        // grant may happen there.
        class_3222 client = new class_3222(new class_1937(game.player.method_37908().method_27983(), true));
        var skills = SkillAPI.getSkillsFrom(client);
        // The first two registry entries are the host skills the launcher puts in before the mod's
        // entry points run.
        SkillAPI.getSkillRegistry().values().stream().limit(2).forEach(skills::learnSkill);
        skills.getLearnedSkills().iterator().next().addMasteryPoint(client);
        // Still two: the mastery point on the client adds no appraisal eye.
        assertEquals(2, skills.getLearnedSkills().size());
    }

    @Test
    void scanForcesThirdPersonItOwnsUntilReleaseSetsTheCooldownAndEndsWithoutMagicule() {
        game.run("learn tr_unique_monsters:appraisal_eye");
        // Pressing in the default mode starts the scan, which forces third person.
        game.run("press");
        assertTrue(status("forced third person true"));
        // Released before mastery, so the normal scan cooldown is set.
        assertEquals("released, cooldown " + eye.scanReleaseCooldown, game.run("release"));
        // The scan switched third person on, so it switches it off again.
        assertTrue(status("forced third person false"));
        // 100 points reach the mastered threshold.
        for (int i = 0; i < 100; i++) {
            game.run("mastery tr_unique_monsters:appraisal_eye");
        }
        // Waits out the cooldown so the next press isn't refused.
        game.run("tick " + eye.scanReleaseCooldown);
        // Third person is already forced before the scan, so the scan must leave it on when
        // released, as checked below.
        TensuraStorages.getPlayerDataFrom(game.player).setForcedThirdPerson(true);
        game.run("press");
        assertEquals("released, cooldown " + eye.scanReleaseCooldownMastered, game.run("release"));
        assertTrue(status("forced third person true"));
        game.run("tick " + eye.scanReleaseCooldown);
        // With only 25 magicule the held scan must stop before 40 ticks and release through the
        // interrupt path, still with the mastered cooldown.
        TensuraStorages.getExistenceFrom(game.player).setMagicule(25);
        game.run("press");
        assertEquals("interrupted, released, cooldown " + eye.scanReleaseCooldownMastered, game.run("hold 40"));
    }

    @Test
    void remoteAnalysisSeedsTheZoomOnceEarnsMasteryOnlyOnTargetsAndRemovesEverything() {
        game.run("learn tr_unique_monsters:appraisal_eye");
        // Switches to the skill's next mode, used here for remote analysis.
        game.run("mode");
        game.run("press");
        // Ticks while looking at nothing earn no mastery.
        game.run("tick 3");
        assertTrue(status("appraisal_eye mastery 0"));
        // A block looked at counts as a target, so one tick adds one mastery point.
        game.run("look block");
        game.run("tick 1");
        assertTrue(status("appraisal_eye mastery 1"));
        game.run("release");
        // After release, no attribute modifier with an id under the skill's prefix remains.
        assertFalse(status("tr_unique_monsters:appraisal_eye_"));
        // Raising the configured zoom after the first use must not change the zoom applied, since
        // it is seeded once; the decrement in the check below restores the config.
        eye.remoteBaseZoom++;
        game.run("tick " + eye.remoteReleaseCooldown);
        game.run("press");
        assertEquals(--eye.remoteBaseZoom, game.player.method_45325(TensuraAttributes.VIEW_ZOOM));
    }

    @Test
    void uniqueTargetsGlowRedOnlyWhileTheScanIsOn() {
        unique("minecraft:skeleton");
        // Entity 1 is unique, entity 2 rolled at chance 0 stays ordinary.
        config.uniqueMonsterChance = 0;
        unique("minecraft:skeleton");
        game.run("learn tr_unique_monsters:appraisal_eye");
        // Presence sense above zero makes the host give a white glow.
        game.player.method_5996(TensuraAttributes.PRESENCE_SENSE).method_6192(1);
        // Before the scan even the unique target glows white.
        assertEquals("glow ffffff", game.run("glow 1"));
        game.run("press");
        // During the scan only the unique target turns red.
        assertEquals("glow ff0000 glow ffffff", game.run("glow 1") + " " + game.run("glow 2"));
    }
}
