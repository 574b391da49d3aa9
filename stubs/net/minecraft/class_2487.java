// Stand-in for Minecraft's NbtCompound: named values, with 0 or false for a missing key.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public int method_10550(String key) {
        // A value of another numeric type gives 0 here; the real compound converts any number tag.
        return get(key) instanceof Integer value ? value : 0;
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public boolean method_10577(String key) {
        return get(key) instanceof Boolean value && value;
    }

    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public double method_10574(String key) {
        return get(key) instanceof Double value ? value : 0.0;
    }

    public void method_10549(String key, double value) {
        put(key, value);
    }
}
