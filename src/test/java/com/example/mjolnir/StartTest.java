/*
 * Loads the mod through HostStart and checks what its entrypoints registered: the item and thrown
 * entity under the mjolnir namespace, the hammer in two item groups, its renderer, and one
 * listener on each of four events. HostStart loads only once per JVM and the registries are
 * static, so the result is the same whichever tests ran first.
 */
package com.example.mjolnir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.mjolnir.entity.ModEntities;
import com.example.mjolnir.item.MjolnirToolMaterial;
import com.example.mjolnir.item.ModItems;

import example.HostStart;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_953;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadingTheEntrypointsRegistersTheItemTheEntityTheirGroupsRendererAndEvents() throws Exception {
        HostStart.load();

        class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655("mjolnir", "mjolnir"));
        assertSame(ModItems.MJOLNIR, item);
        // The 6200 durability must match the tool material's method_8025 value.
        assertEquals(6200, item.settings.maxDamage);
        assertEquals(MjolnirToolMaterial.INSTANCE.method_8025(), item.settings.maxDamage);
        class_1299<?> type = class_7923.field_41177.entries.get(class_2960.method_60655("mjolnir", "mjolnir_thrown"));
        assertSame(ModEntities.MJOLNIR_THROWN, type);
        assertEquals(class_4048.method_18385(0.5f, 0.5f), type.dimensions);

        for (class_2960 group : List.of(class_7706.field_40202, class_7706.field_41060)) {
            ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
            // Each group's event is fired on an empty Entries and must add exactly the hammer.
            ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
            assertEquals(List.of(item), entries.items);
        }
        // The registered factory is applied to a bare Object and must build a class_953.
        assertInstanceOf(class_953.class, EntityRendererRegistry.RENDERERS.get(type).apply(new Object()));

        // Exactly one listener each; a second load would double these, which HostStart's loaded
        // flag prevents.
        assertEquals(1, AttackBlockCallback.EVENT.listeners().size());
        assertEquals(1, PlayerBlockBreakEvents.BEFORE.listeners().size());
        assertEquals(1, ServerLivingEntityEvents.ALLOW_DAMAGE.listeners().size());
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners().size());
    }
}
