// Stand-in for Architectury's RegistrySupplier: gives the entry registered under its id.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
}
