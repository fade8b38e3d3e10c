// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Keys stay in insertion order, so copy, the key set and the text all follow the order of the
     * puts; the game's compound keeps its tags in a hash map with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public void m_128350_(String key, float value) {
        tags.put(key, new ValueTag(value));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new ValueTag(value));
    }

    public void putByte(String key, byte value) {
        tags.put(key, new ValueTag(value));
    }

    public void putString(String key, String value) {
        tags.put(key, new ValueTag(value));
    }

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    private Number number(String key) {
        return tags.get(key) instanceof ValueTag v && v.value() instanceof Number n ? n : 0;
    }

    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public String getString(String key) {
        return tags.get(key) instanceof ValueTag v && v.value() instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag getList(String key) {
        return tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    public CompoundTag copy() {
        CompoundTag ret = new CompoundTag();
        tags.forEach((k, v) -> ret.tags.put(k, v.copy()));
        return ret;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }
}
