// Paper API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Map<?, ?> values) {
    private Object get(String path, Object def) {
        Object value = values;
        for (String part : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(part) : null;
        return value == null ? def : value;
    }

    /**
     * Wrong-typed values throw here, where Bukkit converts them or returns the default.
     */
    public String getString(String path) { return (String) get(path, null); }
    public String getString(String path, String def) { return (String) get(path, def); }
    public List<String> getStringList(String path) { return (List<String>) get(path, List.of()); }
    public double getDouble(String path, double def) { return ((Number) get(path, def)).doubleValue(); }
    public boolean getBoolean(String path, boolean def) { return (Boolean) get(path, def); }
}
