// Stand-in for the game's CompoundTag: named numbers, a missing key reading 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    public long m_128454_(String key) {
        return values.getOrDefault(key, 0).longValue();
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public float m_128457_(String key) {
        return values.getOrDefault(key, 0).floatValue();
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }
}
