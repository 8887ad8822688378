/*
 * Builds the beacon ritual site in a fresh TestHost and checks that a left click or a break on the
 * beacon with a mace in the main hand turns it into the hammer, with lightning, rain and a sound,
 * while a spoiled site or the off hand does nothing. ritualSite builds a valid site first and
 * applies its change last, so each change spoils part of a working site. The last test checks that
 * the hammer's holder is spared lightning damage and nothing else.
 */
package com.example.mjolnir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.mjolnir.item.ModItems;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2580;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class RitualTest {
    private static final class_2338 BEACON = new class_2338(0, 0, 0);

    // A lit beacon on a 3x3 of gold around netherite; the change spoils it or not.
    private static TestHost ritualSite(Consumer<TestHost> change) throws Exception {
        TestHost host = new TestHost();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                host.put(x == 0 && z == 0 ? class_2246.field_22108 : class_2246.field_10205, x, -1, z);
            }
        }
        host.put(class_2246.field_10327, 0, 0, 0);
        class_2580 beacon = new class_2580(BEACON);
        // The block entity counts as lit once this list has an entry; the unlit change below
        // clears it.
        beacon.method_10937().add(0xFFFFFF);
        host.world.method_8438(beacon);
        change.accept(host);
        return host;
    }

    @Test
    void leftClickingALitNetheriteBeaconWithAMaceTurnsItIntoTheHammer() throws Exception {
        TestHost host = ritualSite(site -> { });
        class_3222 player = host.player(class_1802.field_49814);

        // field_5812 is not the stub's pass value, so the callback stops at this listener.
        assertEquals(class_1269.field_5812, host.attack(player, class_1268.field_5808, BEACON));

        assertSame(ModItems.MJOLNIR, player.method_6047().method_7909());
        class_1538 lightning = host.all(class_1538.class).get(0);
        // Lightning lands on the block's centre at x and y 0.5; z is left unchecked.
        assertEquals(0.5, lightning.method_23317());
        assertEquals(0.5, lightning.method_23318());
        assertTrue(host.world.raining);
        assertEquals(6000, host.world.rainTicks);
        assertTrue(host.world.events.contains("sound field_14865 at " + BEACON));
    }

    @Test
    void aLevelTwoBaseAWrongCentreAnUnlitBeaconOrTheOffHandStartNoRitual() throws Exception {
        Consumer<TestHost> levelTwo = site -> {
            // A full 5x5 layer at y -2 makes the base a second level, which the ritual refuses.
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    site.put(class_2246.field_10205, x, -2, z);
                }
            }
        };
        Consumer<TestHost> wrongCentre = site -> site.put(class_2246.field_10205, 0, -1, 0);
        Consumer<TestHost> unlit = site -> ((class_2580) site.world.method_8321(BEACON)).method_10937().clear();
        // Each spoiled site must pass, keep the mace in hand and spawn no lightning.
        for (Consumer<TestHost> change : List.of(levelTwo, wrongCentre, unlit)) {
            TestHost host = ritualSite(change);
            class_3222 player = host.player(class_1802.field_49814);
            assertEquals(class_1269.field_5811, host.attack(player, class_1268.field_5808, BEACON));
            assertSame(class_1802.field_49814, player.method_6047().method_7909());
            assertTrue(host.all(class_1538.class).isEmpty());
        }

        TestHost host = ritualSite(site -> { });
        class_3222 player = host.player(class_1802.field_49814);
        assertEquals(class_1269.field_5811, host.attack(player, class_1268.field_5810, BEACON));
        assertFalse(host.world.raining);
    }

    @Test
    void breakingTheBeaconWithAMaceRunsTheRitualAndCancelsTheBreak() throws Exception {
        TestHost host = ritualSite(site -> { });
        class_3222 player = host.player(class_1802.field_49814);

        // The break returns false: the ritual cancels it, so the beacon stays while the mace
        // becomes the hammer.
        assertFalse(player.field_13974.method_14266(BEACON));

        assertTrue(host.is(class_2246.field_10327, 0, 0, 0));
        assertSame(ModItems.MJOLNIR, player.method_6047().method_7909());
        // The centre is spoiled before a new mace is handed over, so the second break runs no
        // ritual and goes through.
        host.put(class_2246.field_10205, 0, -1, 0);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_49814));
        assertTrue(player.field_13974.method_14266(BEACON));
    }

    @Test
    void aPlayerHoldingTheHammerTakesNoLightningDamage() throws Exception {
        TestHost host = new TestHost();
        class_3222 holder = host.player(ModItems.MJOLNIR);
        class_3222 maceHolder = host.player(class_1802.field_49814);
        class_1309 mob = host.mob(0, 0, 3);
        class_1282 lightning = host.world.method_48963().method_48809();

        // Here the holder is the target and the mob the attacker, the reverse of MiningTest, so
        // the strike falls on the holder, whose health stays 20.
        ModItems.MJOLNIR.method_7873(new class_1799(ModItems.MJOLNIR), holder, mob);
        assertEquals(20, holder.method_6032());
        // Other damage to the holder, and lightning on the mace holder or the mob, all still go
        // through.
        assertTrue(holder.method_5643(host.world.method_48963().method_48811(null, maceHolder), 5));
        assertTrue(maceHolder.method_5643(lightning, 5));
        assertTrue(mob.method_5643(lightning, 5));
    }
}
