// Stand-in for the game's server: its worlds, its players and its tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * Unlike the game with Fabric, no start-of-tick event fires here.
     */
    public void method_3748() {
        for (class_3218 world : worlds) {
            for (class_1297 entity : List.copyOf(world.entities)) {
                if (entity.method_5805()) {
                    entity.method_5773();
                }
            }
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
