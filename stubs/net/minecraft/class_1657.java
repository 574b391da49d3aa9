// Stand-in for Minecraft's PlayerEntity: the host's attributes, the action bar and what the player looks at.
package net.minecraft;

import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;

public class class_1657 extends class_1309 {
    public class_2561 actionBar;
    /** The entity, else the block, the player looks at; neither means air. */
    public class_1297 lookedAtEntity;
    public class_2338 lookedAtBlock;

    public class_1657(class_1937 world) {
        super(new class_1299(class_2960.method_60655("minecraft", "player")), world);
        TensuraAttributes.ALL.forEach(attribute -> attributes.put(attribute, new class_1324(0.0)));
    }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            actionBar = message;
        }
    }
}
