/*
 * Holds the sidestep tuning values. They are read from a pretty-printed JSON file in a sidestep
 * folder under the Forge config directory, and a file with the defaults is written the first time.
 * The instance is created lazily on the first get() and cached for the rest of the session. Both
 * the client key handler and the server packet handler read it, so edits take effect only after a
 * restart.
 */
package com.example.examplemod.config;

import com.example.examplemod.ExampleMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

public final class SidestepConfig {
    private static final Logger LOGGER = ExampleMod.LOGGER;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "config.json";
    private static final String DIR_NAME = "sidestep";

    /**
     * Step length in blocks. The server clamps negative values to 0.
     */
    public double teleportDistance = 2.0;
    public String soundEvent = "minecraft:entity.slime.attack";
    public String particleType = "minecraft:cloud";
    public boolean allowWater = false;
    public boolean allowLava = false;
    public boolean allowOtherLiquids = false;
    /**
     * Hunger points per sidestep. Fractions accumulate as debt in the player's persistent data.
     */
    public double hungerCost = 0.5;
    /**
     * Read by both the client and the server; each clamps negative values to 0.
     */
    public int cooldownTicks = 20;

    private static SidestepConfig INSTANCE;

    private SidestepConfig() {
    }

    /**
     * Only the first call touches the disk. There is no reload path.
     */
    public static SidestepConfig get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }

    // Reads the config file, writing the defaults if it does not exist yet
    private static SidestepConfig load() {
        Path dir = FMLPaths.CONFIGDIR.get().resolve(DIR_NAME);
        Path file = dir.resolve(FILE_NAME);
        SidestepConfig config = new SidestepConfig();
        try {
            Files.createDirectories(dir);
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    // Gson builds the object through the no-arg constructor, so keys missing from
                    // the file keep their field defaults. An empty file yields null and the
                    // defaults are kept.
                    SidestepConfig loaded = GSON.fromJson(reader, SidestepConfig.class);
                    if (loaded != null) {
                        config = loaded;
                    }
                }
            } else {
                try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                    GSON.toJson(config, writer);
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            LOGGER.warn("Failed to load sidestep config, using defaults.", e);
        }
        return config;
    }
}
