// Stand-in for Minecraft's World: a dimension, its random source and its non-air blocks; sounds play nowhere.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final class_5321 registryKey;
    private final class_5819 random = new class_5819();
    public final Set<class_2338> solidBlocks = new HashSet<>();

    public class_1937(class_5321 registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    @Override
    public class_5819 method_8409() {
        return random;
    }

    public class_5321 method_27983() {
        return registryKey;
    }

    public class_2680 method_8320(class_2338 pos) {
        return new class_2680(!solidBlocks.contains(pos));
    }

    /**
     * Plays nothing in this stub, unlike Minecraft, which plays the sound for nearby players other
     * than the given one.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }
}
