// Stand-in for Minecraft's LivingEntity: an entity with attributes, known by name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<String, class_1324> attributes = new LinkedHashMap<>();

    public class_1309(class_1299 type, class_1937 world) {
        super(type, world);
        // Only these two vanilla attributes exist, and they are keyed by name, not by registry
        // entry.
        attributes.put(class_5134.field_23716, new class_1324(20.0));
        attributes.put(class_5134.field_47760, new class_1324(1.0));
    }

    public class_1324 method_5996(String attribute) {
        return attributes.get(attribute);
    }

    public double method_45325(String attribute) {
        return method_5996(attribute).method_6194();
    }
}
