// Stand-in for Minecraft's EntityAttributeInstance: a base value and modifiers by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    public final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public boolean method_6196(class_2960 id) {
        return modifiers.containsKey(id);
    }

    public void method_61163(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied");
        }
    }

    public void method_55696(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public void method_6200(class_2960 id) {
        modifiers.remove(id);
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    public double method_6194() {
        // Each modifier adds its amount whatever its operation, with no clamp to the attribute's
        // range.
        return baseValue + modifiers.values().stream().mapToDouble(class_1322::amount).sum();
    }
}
