// Stand-in for the host mod's IExistence: an entity's EP, aura and magicule.
package io.github.manasmods.tensura.storage.ep;

public interface IExistence {
    double getMaxEP();

    void setMaxEP(double maxEP);

    double getAura();

    void setAura(double aura);

    double getMagicule();

    void setMagicule(double magicule);

    void markDirty();
}
