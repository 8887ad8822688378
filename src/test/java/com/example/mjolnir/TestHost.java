/*
 * Gives the tests one place to build a world and act in it: it places players, mobs and blocks,
 * fires use, release and left clicks as the game would, advances server ticks and reads back
 * blocks, velocities and entities. The constructor loads the mod before any helper runs, and each
 * host owns its own server and seed-42 world, while registries and event listeners stay static and
 * shared.
 */
package com.example.mjolnir;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.mjolnir.item.ModItems;

import example.HostStart;

import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * One fresh server and world a test, with the mod loaded once through its entrypoints.
 */
final class TestHost {
    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = new class_3218(server, 42L);

    TestHost() throws Exception {
        HostStart.load();
    }

    class_3222 player(class_1792 held) {
        class_3222 player = new class_3222(world);
        player.method_6122(class_1268.field_5808, new class_1799(held));
        server.method_3760().method_14570(player);
        return player;
    }

    class_1309 mob(double x, double y, double z) {
        class_1309 mob = new class_1309(null, world);
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    class_1271<class_1799> use(class_3222 player) {
        return ModItems.MJOLNIR.method_7836(world, player, class_1268.field_5808);
    }

    // Holds the use for chargeTicks, then lets go, as the game does.
    void release(class_3222 player, int chargeTicks) {
        // Taken before use, so the release call goes to the same stack object that use saw.
        class_1799 stack = player.method_6047();
        use(player);
        // The remaining-ticks argument counts down from 72000, so chargeTicks 20 passes 71980,
        // with no server tick run between use and release.
        stack.method_7909().method_7840(stack, world, player, 72000 - chargeTicks);
    }

    // A left click on the block at pos, as the game fires it.
    class_1269 attack(class_3222 player, class_1268 hand, class_2338 pos) {
        // The face is always field_11036, whatever the position.
        return AttackBlockCallback.EVENT.invoker().interact(player, world, hand, pos, class_2350.field_11036);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.method_3748();
        }
    }

    void put(class_2248 block, int x, int y, int z) {
        world.method_8501(new class_2338(x, y, z), block.method_9564());
    }

    boolean is(class_2248 block, int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_27852(block);
    }

    /**
     * Each component may differ by up to 1e-6.
     */
    static void assertVelocity(double x, double y, double z, class_243 v) {
        assertEquals(x, v.field_1352, 1e-6);
        assertEquals(y, v.field_1351, 1e-6);
        assertEquals(z, v.field_1350, 1e-6);
    }

    <T extends class_1297> List<T> all(Class<T> type) {
        // Matches keep world.entities order, which the tests use to pick the first or the newest.
        return world.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
