// Stand-in for Forge's FMLPaths: the config folder in the game folder that the host sets.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public static Path gameDir;

    /**
     * Throws NullPointerException until gameDir is set.
     */
    public Path get() {
        return gameDir.resolve("config");
    }
}
