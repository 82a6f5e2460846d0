/*
 * Owns the mod's single network channel and registers the client-to-server sidestep message on it.
 * The constructor calls register() once at load, and the client key handler later uses channel()
 * to send packets.
 */
package com.example.examplemod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {
    /**
     * Both accept predicates require this exact string, so a client and a server with different
     * values refuse each other's channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath("sidestep", "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .simpleChannel();

    /**
     * Message ids are handed out in registration order, so both sides must register the same
     * messages in the same order.
     */
    private static int packetId = 0;

    private ModNetworking() {
    }

    public static void register() {
        CHANNEL.messageBuilder(SidestepPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SidestepPacket::encode)
                .decoder(SidestepPacket::decode)
                .consumerMainThread(SidestepPacket::handle)
                .add();
    }

    public static SimpleChannel channel() {
        return CHANNEL;
    }
}
