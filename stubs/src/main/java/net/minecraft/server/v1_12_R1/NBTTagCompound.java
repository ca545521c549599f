// Stand-in for the game's NBTTagCompound, not the real server: named values (Byte, Short, Integer,
// Long, Float, Double, String, NBTTagCompound, and List of these). toString writes the game's SNBT
// form, which MojangsonParser reads back.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class NBTTagCompound {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /** Sets every value of other here, replacing those under the same names. */
    public void merge(NBTTagCompound other) {
        values.putAll(other.values);
    }

    /** A deep copy. */
    public NBTTagCompound copy() {
        return MojangsonParser.parse(toString());
    }

    @Override
    public String toString() {
        return values.entrySet().stream()
                .map(entry -> (entry.getKey().matches("[A-Za-z0-9._+-]+") ? entry.getKey() : quote(entry.getKey())) + ":" + write(entry.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    private static String write(Object value) {
        if (value instanceof List) {
            return ((List<?>) value).stream().map(NBTTagCompound::write).collect(Collectors.joining(",", "[", "]"));
        }
        if (value instanceof String) {
            return quote((String) value);
        }
        String suffix = value instanceof Byte ? "b" : value instanceof Short ? "s" : value instanceof Long ? "L"
                : value instanceof Float ? "f" : value instanceof Double ? "d" : "";
        return value + suffix;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
