// Paper API stand-in.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {
    java.util.Map<Object, Object> getData();

    default <Z> void set(NamespacedKey key, PersistentDataType<Z> type, Z value) { getData().put(key, value); }
    default boolean has(NamespacedKey key, PersistentDataType<?> type) { return type.type().isInstance(getData().get(key)); }
}
