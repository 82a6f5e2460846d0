// Stand-in for the game's client player, joined to its player on the server.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer {
    public final ServerPlayer connection;
    public float yaw;

    public LocalPlayer(ServerPlayer connection) {
        this.connection = connection;
    }

    public float m_146908_() {
        return yaw;
    }
}
