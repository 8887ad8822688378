// Stand-in for the game's world: blocks, block entities, entities, and a list of sounds and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean client, long seed) {
        field_9236 = client;
        field_9229 = new class_5819(seed);
    }

    public boolean method_8608() {
        return field_9236;
    }

    /**
     * Any unset position reads as the air block, even outside build height, where the game gives
     * void air.
     */
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntities.put(blockEntity.pos, blockEntity);
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void method_8396(class_1657 player, class_2338 pos, String sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound + " at " + pos);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Fixed here, while the game takes the bottom from the dimension type.
     */
    public int method_31607() {
        return -64;
    }

    public class_8109 method_48963() {
        return new class_8109();
    }
}
