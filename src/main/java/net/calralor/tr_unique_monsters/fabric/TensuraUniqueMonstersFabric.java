/*
 * Fabric entry point that runs the shared mod initialization when the mod loads.
 */
package net.calralor.tr_unique_monsters.fabric;

import net.calralor.tr_unique_monsters.TensuraUniqueMonsters;
import net.fabricmc.api.ModInitializer;

public final class TensuraUniqueMonstersFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        TensuraUniqueMonsters.init();
    }
}
