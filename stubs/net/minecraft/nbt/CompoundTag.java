package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's CompoundTag. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public Tag m_128365_(String key, Tag value) { return (Tag) values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }

    /**
     * Checks only int and compound types, so any other type code, including Minecraft's any-number
     * code, gives false.
     */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        return type == TAG_INT ? value instanceof Integer : type == TAG_COMPOUND && value instanceof CompoundTag;
    }
}
