// Stand-in for Fabric API's entity renderer registry: renderer factories by entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1299;

public final class EntityRendererRegistry {
    public static final Map<class_1299<?>, Function<Object, ?>> RENDERERS = new LinkedHashMap<>();

    public static void register(class_1299<?> type, Function<Object, ?> rendererFactory) {
        RENDERERS.put(type, rendererFactory);
    }
}
