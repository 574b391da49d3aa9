// Stand-in for Fabric Loader and the game: loads the mod as the loader does, then plays the game's part at a console.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.ability.SkillClientUtils;
import io.github.manasmods.tensura.ability.SkillHelper;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.ability.skill.common.FarsightSkill;
import io.github.manasmods.tensura.ability.skill.extra.AnalyticalAppraisalSkill;
import io.github.manasmods.tensura.data.existence.EntityExistenceData;
import io.github.manasmods.tensura.handler.AttributeHandler;
import io.github.manasmods.tensura.network.c2s.RequestNamingKeyPacket;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.util.EnergyHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;

public final class Launcher {
    private static String modId;
    private static JsonObject lang;

    public final class_3222 player = new class_3222(new class_1937(new class_5321(class_2960.method_60655("minecraft", "overworld")), false));
    public final List<class_1309> entities = new ArrayList<>();
    private int mode;
    private int holdTicks = -1; // while the key is up

    /** Loads the mod's mixin configs, the host's skills, then the mod's entry points, once. */
    public static synchronized void load() throws Exception {
        if (modId != null) {
            return;
        }
        JsonObject mod = read("fabric.mod.json");
        modId = mod.get("id").getAsString();
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(configName.getAsString());
            // Client mixins are loaded alongside common ones, which Mixin skips on a dedicated
            // server.
            for (String side : List.of("mixins", "client")) {
                for (JsonElement mixin : config.getAsJsonArray(side)) {
                    MixinWeaver.load(config.get("package").getAsString() + "." + mixin.getAsString());
                }
            }
        }
        lang = read("assets/" + modId + "/lang/en_us.json");
        SkillAPI.getSkillRegistry().put(class_2960.method_60655("tensura", "analytical_appraisal"), new AnalyticalAppraisalSkill());
        SkillAPI.getSkillRegistry().put(class_2960.method_60655("tensura", "farsight"), new FarsightSkill());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Runs client entry points too, which Fabric Loader does only on the physical client; this
        // one process plays both sides.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource))).getAsJsonObject();
    }

    /** A server world with one player in it, at 0 0 0 and facing +x. */
    public Launcher() throws Exception {
        load();
        TensuraStorages.getExistenceFrom(player).setMagicule(1000);
    }

    public static void main(String[] args) throws Exception {
        Launcher game = new Launcher();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println(game.run(line));
        }
    }

    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "summon":
                    return summon(class_2960.method_12829(words[1]), class_2960.method_12829(words.length > 2 ? words[2] : "overworld"));
                case "name":
                    player.actionBar = null;
                    boolean allowed = RequestNamingKeyPacket.canName(player, entity(words[1]));
                    return "can name: " + allowed + (player.actionBar == null ? "" : ", action bar: " + lang.get(player.actionBar.key()).getAsString());
                case "learn":
                case "mastery":
                    var skill = SkillAPI.getSkillRegistry().get(class_2960.method_12829(words[1]));
                    if (skill == null) {
                        throw new IllegalArgumentException("unknown skill " + words[1]);
                    } else if (words[0].equals("learn")) {
                        SkillHelper.learnSkill(player, skill);
                    } else {
                        skills().stream().filter(instance -> instance.getSkill() == skill).findFirst().orElseThrow().addMasteryPoint(player);
                    }
                    return "learned: " + skills().stream().map(instance -> instance.getSkill().getRegistryName()).toList();
                case "look":
                    return look(words[1]);
                case "glow":
                    int color = SkillClientUtils.getGlowColor(player, entity(words[1]));
                    return color == -1 ? "no glow" : String.format("glow %06x", color);
                case "tick":
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        tick();
                    }
                    return words[1] + " ticks";
                case "status":
                    return status();
                default:
                    return key(words);
            }
        } catch (RuntimeException e) {
            return "error: " + e;
        }
    }

    /** The host's key handling of the learned skill of the loaded mod. */
    private String key(String[] words) {
        ManasSkillInstance instance = skills().stream().filter(learned -> learned.getSkill().getRegistryName().method_12836().equals(modId))
            .findFirst().orElseThrow(() -> new IllegalStateException("no " + modId + " skill learned"));
        Skill skill = (Skill) instance.getSkill();
        switch (words[0]) {
            case "mode":
                mode = skill.nextMode(player, instance, mode, false);
                return "mode " + mode + ": " + skill.getModeId(instance, mode);
            case "press":
                if (holdTicks >= 0 || instance.getCoolDown(mode) > 0 || EnergyHelper.isOutOfEnergy(player, instance, mode)) {
                    return "can't press";
                }
                skill.onPressed(instance, player, 0, mode);
                skill.addHeldAttributeModifiers(instance, player, mode);
                holdTicks = 0;
                return "pressed " + skill.getModeId(instance, mode);
            case "hold":
                for (int i = Integer.parseInt(words[1]); i > 0 && holdTicks >= 0; i--) {
                    tick();
                    if (!skill.onHeld(instance, player, holdTicks, mode) && skill.shouldTriggerReleaseOnHeldInterrupt(instance, player, holdTicks, mode)) {
                        return "interrupted, " + key(new String[] {"release"});
                    }
                    holdTicks++;
                }
                return "held " + holdTicks + " ticks";
            case "release":
                if (holdTicks >= 0) {
                    skill.onRelease(instance, player, holdTicks, 0, mode);
                    skill.removeAttributeModifiers(instance, player, mode);
                    holdTicks = -1;
                }
                return "released, cooldown " + instance.getCoolDown(mode);
            default:
                return "unknown command: " + words[0];
        }
    }

    private Collection<ManasSkillInstance> skills() {
        return SkillAPI.getSkillsFrom(player).getLearnedSkills();
    }

    private class_1309 entity(String number) {
        return entities.get(Integer.parseInt(number) - 1);
    }

    /** Spawns a living entity 3 blocks ahead of the player. */
    private String summon(class_2960 type, class_2960 dimension) {
        if (type == null || dimension == null) {
            throw new IllegalArgumentException("bad id");
        }
        class_1937 world = new class_1937(new class_5321(dimension), false);
        class_1309 entity = new class_1309(new class_1299(type), world);
        entity.x = 3;
        var existence = TensuraStorages.getExistenceFrom(entity);
        AttributeHandler.initEntityExistence(entity, world, existence, new EntityExistenceData(100, 50, 50));
        entities.add(entity);
        return String.format("#%d %s: max EP %.2f, aura %.2f, magicule %.2f, scale %.3f, tags %s", entities.size(), type,
            existence.getMaxEP(), existence.getAura(), existence.getMagicule(), entity.method_45325(class_5134.field_47760), entity.method_5752());
    }

    private void tick() {
        for (ManasSkillInstance instance : List.copyOf(skills())) {
            Skill skill = (Skill) instance.getSkill();
            if (skill.canTick(instance, player)) {
                skill.onTick(instance, player);
            }
            instance.decreaseCoolDown();
        }
    }

    /** Points the player's view at entity n, a stone block 2 blocks ahead, or nothing. */
    private String look(String target) {
        // Sets the target directly, where the game finds what the player looks at by ray casting.
        player.lookedAtEntity = target.matches("\\d+") ? entity(target) : null;
        player.lookedAtBlock = target.equals("block") ? new class_2338(2, 0, 0) : null;
        if (player.lookedAtBlock != null) {
            player.method_37908().solidBlocks.add(player.lookedAtBlock);
        }
        return "looking at " + target;
    }

    private String status() {
        StringBuilder out = new StringBuilder(String.format("magicule %.1f, forced third person %s",
            TensuraStorages.getExistenceFrom(player).getMagicule(), TensuraStorages.getPlayerDataFrom(player).isForcedThirdPerson()));
        player.attributes.forEach((attribute, instance) -> out.append(String.format(", %s %.2f %s", attribute, instance.method_6194(), instance.modifiers.keySet())));
        for (ManasSkillInstance instance : skills()) {
            out.append(String.format(", %s mastery %d cooldowns %s", instance.getSkill().getRegistryName(), instance.getMastery(),
                IntStream.range(0, ((Skill) instance.getSkill()).getModes(instance)).mapToObj(instance::getCoolDown).toList()));
        }
        return out.toString();
    }
}
