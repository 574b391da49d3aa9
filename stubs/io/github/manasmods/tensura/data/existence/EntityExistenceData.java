// Stand-in for the host mod's EntityExistenceData: the existence values an entity type starts with.
package io.github.manasmods.tensura.data.existence;

public record EntityExistenceData(double maxEP, double aura, double magicule) {
}
