// Stand-in for Minecraft's Entity: a type in a world at a position, with command tags.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_1297 {
    private final class_1299 type;
    private final class_1937 world;
    private final Set<String> commandTags = new LinkedHashSet<>();
    public double x, y, z;

    public class_1297(class_1299 type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299 method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    /**
     * There is no cap here; Minecraft refuses a tag once an entity has 1024.
     */
    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }
}
