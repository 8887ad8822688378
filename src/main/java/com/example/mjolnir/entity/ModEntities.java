/*
 * Builds and registers the thrown entity type into class_7923.field_41177 as
 * "mjolnir:mjolnir_thrown" during class initialization, with 0.5 × 0.5 dimensions, a 64-block
 * track range and update rate 10. register() is empty; calling it only forces that static
 * initialization.
 */
package com.example.mjolnir.entity;

import com.example.mjolnir.MjolnirMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public final class ModEntities {
    public static final class_1299<MjolnirThrownEntity> MJOLNIR_THROWN = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655(MjolnirMod.MOD_ID, "mjolnir_thrown"),
            FabricEntityTypeBuilder.<MjolnirThrownEntity>create(class_1311.field_17715,
                            MjolnirThrownEntity::new)
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .trackRangeBlocks(64)
                    .trackedUpdateRate(10)
                    .build());

    public static void register() {
    }

    private ModEntities() {
    }
}
