// Stand-in for the host mod's TensuraSoundEvents.
package io.github.manasmods.tensura.registry.sound;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public final class TensuraSoundEvents {
    /**
     * Each get() builds a new, unregistered sound event in this stub, unlike the host mod, whose
     * supplier gives the one registered instance.
     */
    public static final Supplier<class_3414> GENERIC_CAST = () -> new class_3414(class_2960.method_60655("tensura", "generic_cast"));
    public static final Supplier<class_3414> BUFF_DEACTIVATE = () -> new class_3414(class_2960.method_60655("tensura", "buff_deactivate"));
}
