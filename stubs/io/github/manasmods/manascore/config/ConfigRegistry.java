// Stand-in for the core library's ConfigRegistry: one instance per config class, kept in config/<class name>.json.
package io.github.manasmods.manascore.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class ConfigRegistry {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<Class<?>, Object> CONFIGS = new HashMap<>();

    /** Registers the config with its file's values, else writes its defaults there. */
    public static void registerConfig(Object config) {
        Path file = Path.of("config", config.getClass().getSimpleName() + ".json");
        try {
            if (Files.exists(file)) {
                config = GSON.fromJson(Files.readString(file), config.getClass());
            } else {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(config));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CONFIGS.put(config.getClass(), config);
    }

    public static <T> T getConfig(Class<T> type) {
        return type.cast(CONFIGS.get(type));
    }
}
