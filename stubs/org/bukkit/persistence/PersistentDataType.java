// Paper API stand-in.
package org.bukkit.persistence;

public record PersistentDataType<Z>(Class<Z> type) {
    public static final PersistentDataType<Byte> BYTE = new PersistentDataType<>(Byte.class);
}
