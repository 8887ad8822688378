/*
 * Client-side initializer that, when the client starts, registers class_953::new as the renderer
 * factory for the entity type held in ModEntities.MJOLNIR_THROWN.
 */
package com.example.mjolnir;

import com.example.mjolnir.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class MjolnirClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.MJOLNIR_THROWN, class_953::new);
    }
}
