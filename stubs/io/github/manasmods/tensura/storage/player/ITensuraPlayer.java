// Stand-in for the host mod's ITensuraPlayer: a player's camera state.
package io.github.manasmods.tensura.storage.player;

public interface ITensuraPlayer {
    boolean isForcedThirdPerson();

    void setForcedThirdPerson(boolean forced);

    void markDirty();
}
