/*
 * Gives some entities a random power bonus, making them unique monsters, once Tensura finishes
 * setting up their existence data. The hook reads BaseConfig and stops for blacklisted entity ids,
 * the beyond_gacha_c namespace and blacklisted dimensions. It then takes the chance and the
 * maximum multiplier from a matching per-entity override, or from the global defaults when none
 * matches. On a successful roll it scales max EP, aura, magicule and base scale by one random
 * multiplier. It then marks the entity with a zero-value max-health modifier and a command tag,
 * which the glow and naming hooks read. Override strings are parsed again on every call.
 */
package net.calralor.tr_unique_monsters.mixin.tensura.handler;

import io.github.manasmods.manascore.config.ConfigRegistry;
import io.github.manasmods.tensura.data.existence.EntityExistenceData;
import io.github.manasmods.tensura.handler.AttributeHandler;
import io.github.manasmods.tensura.storage.ep.IExistence;
import io.github.manasmods.tensura.util.EnergyHelper;

import java.util.Locale;

import net.calralor.tr_unique_monsters.config.configs.BaseConfig;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AttributeHandler.class, remap = false)
public class AttributeHandlerMixin {
    /**
     * Parsed form of one override entry; entityId holds the raw token text.
     */
    private record EntityOverride(String entityId, double monsterChance, double maxEpMultiplier) {
    }

    @Inject(
            method = "initEntityExistence(Lnet/minecraft/class_1309;Lnet/minecraft/class_1936;Lio/github/manasmods/tensura/storage/ep/IExistence;Lio/github/manasmods/tensura/data/existence/EntityExistenceData;)V",
            at = @At("TAIL"),
            remap = false,
            require = 0
    )
    private static void tr_uniqueMonsters$applyUniqueMonsterBonus(class_1309 entity, class_1936 level, IExistence existence, EntityExistenceData data, CallbackInfo ci) {
        BaseConfig config = ConfigRegistry.getConfig(BaseConfig.class);
        if (config == null) {
            return;
        }
        class_2960 entityId = class_7923.field_41177.method_10221(entity.method_5864());
        String namespace = entityId.method_12836();

        // Blacklist entries must be full ids such as minecraft:zombie, because they are compared
        // with the namespace:path string.
        if (config.uniqueMonsterBlacklist.contains(entityId.toString()) || namespace.equals("beyond_gacha_c")) {
            return;
        }

        // The dimension blacklist is consulted only when the level is a class_1937; otherwise no
        // dimension check is made.
        if (level instanceof class_1937 fullLevel && config.uniqueMonsterDimensionBlacklist != null) {
            String dimensionId = fullLevel.method_27983().method_29177().toString();
            if (config.uniqueMonsterDimensionBlacklist.contains(dimensionId)) {
                return;
            }
        }

        EntityOverride entityOverride = getEntityOverride(config, entityId);
        double configuredChance = entityOverride != null ? entityOverride.monsterChance() : config.uniqueMonsterChance;
        double configuredMaxMultiplier = entityOverride != null ? entityOverride.maxEpMultiplier() : config.maxEpMultiplier;

        // Chance is a percentage in [0, 100]
        double chance = Math.max(0.0, Math.min(configuredChance, 100.0));
        if (chance <= 0.0) {
            return;
        }

        class_5819 random = level.method_8409();
        // A chance of 100 skips the roll. Below that the roll is uniform in [0, 100): with chance
        // 25, a roll of 30 returns and a roll of 12 continues.
        if (chance < 100.0) {
            double roll = random.method_43058() * 100.0;
            if (roll > chance) {
                return;
            }
        }

        // Caps the multiplier at 10. A cap below 1.1 leaves nothing above the minimum, so the
        // entity gets no bonus.
        double maxMultiplier = Math.min(configuredMaxMultiplier, 10.0);
        if (maxMultiplier < 1.1) {
            return;
        }
        // Uniform in [1.1, max): with max 3 and a random value of 0.5, the multiplier is 1.1 + 1.9
        // * 0.5 = 2.05.
        double multiplier = 1.1 + (maxMultiplier - 1.1) * random.method_43058();

        EnergyHelper.multiplyMaxEP(entity, multiplier);
        existence.setAura(existence.getAura() * multiplier);
        existence.setMagicule(existence.getMagicule() * multiplier);

        class_1324 scaleAttribute = entity.method_5996(class_5134.field_47760);
        if (scaleAttribute != null) {
            // Scale grows by a fifth of the EP gain: a multiplier of 2.05 gives 1.21, and from a
            // multiplier of 2.5 upward the 1.3 cap applies. The factor multiplies the current base
            // value, so it stacks on any base scale already set.
            double scaleFactor = 1.0 + (multiplier - 1.0) * 0.2;
            scaleFactor = Math.min(scaleFactor, 1.3);
            scaleAttribute.method_6192(scaleAttribute.method_6201() * scaleFactor);
        }

        // Flags the aura and magicule changes, after both setters have run.
        existence.markDirty();

        // Zero-value modifier on max health marks the entity as unique
        class_2960 markerId = class_2960.method_60655("tr_unique_monsters", "unique_marker");
        class_1324 maxHp = entity.method_5996(class_5134.field_23716);
        if (maxHp != null && !maxHp.method_6196(markerId)) {
            maxHp.method_61163(new class_1322(markerId, 0.0, class_1322.class_1323.field_6328));
        }

        // The tag is the fallback marker checked by the glow-color and naming hooks.
        entity.method_5780("tr_unique_monster");
    }

    private static EntityOverride getEntityOverride(BaseConfig config, class_2960 entityId) {
        if (config.uniqueMonsterEntityOverrides == null || config.uniqueMonsterEntityOverrides.isEmpty()) {
            return null;
        }
        String targetId = entityId.toString();
        // Entries are parsed in order, and the first one that parses and names this entity wins.
        // Malformed entries are skipped.
        for (String entry : config.uniqueMonsterEntityOverrides) {
            EntityOverride parsed = parseOverride(entry);
            if (parsed != null && parsed.entityId().equals(targetId)) {
                return parsed;
            }
        }
        return null;
    }

    private static EntityOverride parseOverride(String rawEntry) {
        if (rawEntry == null) {
            return null;
        }
        // Tokens are split on runs of commas, semicolons, pipes or whitespace, so
        // "minecraft:zombie, 25, 3" yields id minecraft:zombie, chance 25 and max 3.
        String[] tokens = rawEntry.trim().split("[,;|\\s]+");
        String entityId = null;
        Double chance = null;
        Double maxMultiplier = null;

        for (String token : tokens) {
            if (token == null || token.isBlank()) {
                continue;
            }
            // The first token that parses as an identifier becomes the id. Plain numbers and
            // key:value tokens also parse, so the entity id must be written first.
            if (entityId == null && class_2960.method_12829(token) != null) {
                entityId = token;
                continue;
            }

            // Keys are case-insensitive, and chance and max are short forms of monsterchance and
            // maxepmultiplier. A keyed token with an unparsable value is dropped, and tokens with
            // unknown keys end up ignored.
            int colonIndex = token.indexOf(':');
            if (colonIndex > 0) {
                String key = token.substring(0, colonIndex).toLowerCase(Locale.ROOT);
                String value = token.substring(colonIndex + 1);
                if ("monsterchance".equals(key) || "chance".equals(key)) {
                    Double parsedValue = parseDouble(value);
                    if (parsedValue != null) {
                        chance = parsedValue;
                    }
                    continue;
                }
                if ("maxepmultiplier".equals(key) || "max".equals(key)) {
                    Double parsedValue = parseDouble(value);
                    if (parsedValue != null) {
                        maxMultiplier = parsedValue;
                    }
                    continue;
                }
            }

            // Unkeyed numbers fill chance first, then the max multiplier
            Double parsedNumber = parseDouble(token);
            // An unkeyed number only fills a slot that is still empty; a third unkeyed number is
            // ignored.
            if (parsedNumber != null) {
                if (chance == null) {
                    chance = parsedNumber;
                } else if (maxMultiplier == null) {
                    maxMultiplier = parsedNumber;
                }
            }
        }

        // An entry missing the id, the chance or the max multiplier counts as absent.
        if (entityId == null || chance == null || maxMultiplier == null) {
            return null;
        }
        return new EntityOverride(entityId, chance, maxMultiplier);
    }

    /**
     * Returns null for null, blank or non-numeric text instead of throwing.
     */
    private static Double parseDouble(String value) {
        if (value == null || value.isBlank()) {
            return null;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
}
