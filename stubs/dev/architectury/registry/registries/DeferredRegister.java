// Stand-in for Architectury's DeferredRegister: entries of one mod, put into a registry when register() runs.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public record DeferredRegister<T>(String modId, Map<class_2960, T> registry, Map<class_2960, Supplier<? extends T>> entries) {
    /**
     * Takes a plain map as the target registry in this stub, unlike Architectury, which takes the
     * registry's key.
     */
    public static <T> DeferredRegister<T> create(String modId, Map<class_2960, T> registry) {
        return new DeferredRegister<>(modId, registry, new LinkedHashMap<>());
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        class_2960 id = class_2960.method_60655(modId, name);
        entries.put(id, supplier);
        return () -> (R) registry.get(id);
    }

    public void register() {
        entries.forEach((id, supplier) -> registry.put(id, supplier.get()));
    }
}
