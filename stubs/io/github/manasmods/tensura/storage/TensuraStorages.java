// Stand-in for the host mod's TensuraStorages: the host's data attached to each entity.
package io.github.manasmods.tensura.storage;

import io.github.manasmods.tensura.storage.ep.IExistence;
import io.github.manasmods.tensura.storage.player.ITensuraPlayer;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public final class TensuraStorages {
    private static final Map<class_1297, Data> DATA = new WeakHashMap<>();

    public static IExistence getExistenceFrom(class_1297 entity) {
        return DATA.computeIfAbsent(entity, key -> new Data());
    }

    public static ITensuraPlayer getPlayerDataFrom(class_1657 player) {
        return (Data) getExistenceFrom(player);
    }

    private static final class Data implements IExistence, ITensuraPlayer {
        private double maxEP;
        private double aura;
        private double magicule;
        private boolean forcedThirdPerson;

        public double getMaxEP() {
            return maxEP;
        }

        public void setMaxEP(double maxEP) {
            this.maxEP = maxEP;
        }

        public double getAura() {
            return aura;
        }

        public void setAura(double aura) {
            this.aura = aura;
        }

        public double getMagicule() {
            return magicule;
        }

        public void setMagicule(double magicule) {
            this.magicule = magicule;
        }

        public boolean isForcedThirdPerson() {
            return forcedThirdPerson;
        }

        public void setForcedThirdPerson(boolean forced) {
            this.forcedThirdPerson = forced;
        }

        /**
         * Does nothing here, whereas the host's storage marks the data for syncing.
         */
        public void markDirty() {
        }
    }
}
