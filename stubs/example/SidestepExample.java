// The example, not shipped: holds the movement keys given (letters of wasd, default w) at the yaw
// given (degrees, default 0) and presses the sidestep key for one tick.
package example;

import com.example.examplemod.client.SidestepKeyMappings;
import java.nio.file.Path;
import java.util.stream.IntStream;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.GameHost;
import net.minecraftforge.fml.loading.FMLPaths;

public final class SidestepExample {
    public static void main(String[] args) {
        GameHost host = new GameHost(Path.of("run"));
        host.client.yaw = args.length > 1 ? Float.parseFloat(args[1]) : 0.0f;
        System.out.println("Config file: " + FMLPaths.CONFIGDIR.get().resolve("sidestep/config.json"));
        host.keyMappings.forEach(key -> System.out.println("Key mapping: " + key.name + ", key code " + key.key));
        int[] held = (args.length > 0 ? args[0] : "w").toUpperCase().chars().toArray();
        print("Before", host.player.m_20182_());
        host.tick(IntStream.concat(IntStream.of(held), IntStream.of(SidestepKeyMappings.SIDESTEP.key)).toArray());
        host.tick(held);
        print("After", host.player.m_20182_());
        System.out.println("Food: " + host.player.m_36324_().m_38702_()
                + ", hunger debt: " + host.player.getPersistentData().m_128457_("sidestepHungerDebt"));
        System.out.println("Particles at " + host.level.particles.size() + " points: " + host.level.particles);
        System.out.println("Sounds: " + host.level.sounds);
    }

    private static void print(String when, Vec3 p) {
        System.out.printf("%s: (%.2f, %.2f, %.2f)%n", when, p.f_82479_, p.f_82480_, p.f_82481_);
    }
}
