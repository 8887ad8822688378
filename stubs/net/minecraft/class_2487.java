// Stand-in for the game's NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void method_25927(String key, UUID value) {
        values.put(key, value);
    }

    /**
     * A missing key gives null here, while the game's getter throws.
     */
    public UUID method_25926(String key) {
        return (UUID) values.get(key);
    }
}
