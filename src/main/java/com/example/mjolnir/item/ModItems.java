/*
 * Builds the one MJOLNIR instance when the class loads. register() then adds it to
 * class_7923.field_41178 under MjolnirMod.MOD_ID with the path "mjolnir" and adds it to two item
 * groups through ItemGroupEvents.
 */
package com.example.mjolnir.item;

import com.example.mjolnir.MjolnirMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_1792 MJOLNIR = new MjolnirItem(new class_1792.class_1793()
        .method_7894(class_1814.field_8903)
        .method_24359()
        .method_7895(6200));

    private ModItems() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MjolnirMod.MOD_ID, "mjolnir"), MJOLNIR);
        // Each call to register() adds one listener per group, and each listener inserts MJOLNIR
        // when that group's entries are built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
            .register(entries -> entries.method_45421(MJOLNIR));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> entries.method_45421(MJOLNIR));
    }
}
