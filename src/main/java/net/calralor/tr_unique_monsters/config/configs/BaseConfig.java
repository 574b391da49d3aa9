package net.calralor.tr_unique_monsters.config.configs;

import java.util.ArrayList;
import java.util.List;

public class BaseConfig {
    // Percent chance in [0, 100] that an entity becomes unique.
    public double uniqueMonsterChance = 5;
    public double maxEpMultiplier = 3.0;
    public List<String> uniqueMonsterBlacklist = new ArrayList<>();
    public List<String> uniqueMonsterDimensionBlacklist = new ArrayList<>();
    // Per-entity chance and max, like "minecraft:zombie 5 3.0" or "minecraft:zombie,chance:5,max:3".
    public List<String> uniqueMonsterEntityOverrides = new ArrayList<>();
    public boolean uniqueMonsterTameable = false;
}
