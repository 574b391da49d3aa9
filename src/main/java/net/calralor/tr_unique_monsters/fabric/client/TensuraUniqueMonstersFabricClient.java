/*
 * Fabric client entry point whose client initialization does no work at all.
 */
package net.calralor.tr_unique_monsters.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public final class TensuraUniqueMonstersFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
