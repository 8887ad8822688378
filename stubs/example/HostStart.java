// Stand-in for the game and Fabric Loader starting the mod: loads its entrypoints from fabric.mod.json and prints what it registered.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_7923;

public final class HostStart {
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(HostStart.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Client entrypoints always run here; Fabric Loader runs them only on a client, never on a
        // dedicated server.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement name) throws Exception {
        // Only plain class-name strings work here; Fabric Loader also accepts entrypoint objects
        // naming an adapter and value.
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        load();
        class_7923.field_41178.entries.forEach((id, item) -> System.out.println("item " + id + ": max damage "
                + item.settings.maxDamage + ", rarity " + item.settings.rarity));
        class_7923.field_41177.entries.forEach((id, type) -> System.out.println("entity type " + id + ": "
                + type.dimensions.width() + " by " + type.dimensions.height()));
        ItemGroupEvents.EVENTS.forEach((group, event) -> {
            ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
            event.invoker().modifyEntries(entries);
            entries.items.forEach(item -> System.out.println("item group " + group + " lists " + class_7923.field_41178.method_10221(item)));
        });
        EntityRendererRegistry.RENDERERS.forEach((type, factory) -> System.out.println("renderer "
                + factory.apply(new Object()).getClass().getSimpleName() + " for " + class_7923.field_41177.method_10221(type)));
    }
}
