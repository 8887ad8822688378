/*
 * Drives the hammer's charged-release dash through TestHost and checks the player's velocity, a
 * 200-tick effect, the slow-fall tag, the cooldown, the logged sound, the push on mobs met and the
 * cleanup on landing. Each test builds its own TestHost, so world, events and cooldowns start
 * empty. The charge length passed to release decides whether anything happens, and later ticks
 * drive the effects that follow.
 */
package com.example.mjolnir;

import static com.example.mjolnir.TestHost.assertVelocity;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.mjolnir.item.MjolnirItem;
import com.example.mjolnir.item.ModItems;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class DashTest {
    private final TestHost host = new TestHost();

    DashTest() throws Exception {
    }

    @Test
    void aChargedReleaseDashesAlongTheLookWithSlowFallCooldownAndSound() {
        class_3222 player = host.player(ModItems.MJOLNIR);
        // With 90 set through method_36456 the dash is expected along negative x; with nothing
        // set, as in the next test, it goes along positive z.
        player.method_36456(90f);

        host.release(player, 20);

        assertVelocity(-1.6, 0, 0, player.method_18798());
        assertEquals(200, player.method_6112(class_1294.field_5906).duration());
        assertTrue(player.method_5752().contains(MjolnirItem.SLOW_FALL_TAG));
        assertTrue(player.method_7357().method_7904(ModItems.MJOLNIR));
        assertEquals(List.of("sound field_14706 at " + player.method_24515()), host.world.events);
    }

    @Test
    void aShortChargeDoesNothingAndTheCooldownRefusesUseUntilItsTwentyTicksPass() {
        class_3222 player = host.player(ModItems.MJOLNIR);

        // Five ticks of charge is too short: no motion, no effect and no cooldown, so the 60-tick
        // release right after still dashes, at 2.6 instead of the 1.6 a 20-tick charge gives.
        host.release(player, 5);
        assertVelocity(0, 0, 0, player.method_18798());
        assertNull(player.method_6112(class_1294.field_5906));
        assertFalse(player.method_7357().method_7904(ModItems.MJOLNIR));

        host.release(player, 60);
        assertVelocity(0, 0, 2.6, player.method_18798());
        // The cooldown starts at the 60-tick release; after 19 ticks use still gets field_5814,
        // and only the 20th tick turns it into field_21466.
        host.tick(19);
        assertEquals(class_1269.field_5814, host.use(player).result());
        host.tick(1);
        assertEquals(class_1269.field_21466, host.use(player).result());
    }

    @Test
    void theDashBashPushesOnlyEntitiesThatMeetThePlayer() {
        class_3222 player = host.player(ModItems.MJOLNIR);
        // Both mobs sit at z 1.8 and differ only by 3 along x, so only the dash's reach tells them
        // apart.
        class_1309 inReach = host.mob(0, 0, 1.8);
        class_1309 outOfReach = host.mob(3, 0, 1.8);

        host.release(player, 20);
        host.tick(1);

        // The mob met is pushed 1.0 along the dash and lifted 0.1, and its field_6037 flag is set.
        assertVelocity(0, 0.1, 1.0, inReach.method_18798());
        assertTrue(inReach.field_6037);
        assertVelocity(0, 0, 0, outOfReach.method_18798());
        assertFalse(outOfReach.field_6037);
    }

    @Test
    void slowFallEndsOnLandingOnlyForPlayersWithTheTag() {
        class_3222 dasher = host.player(ModItems.MJOLNIR);
        class_3222 other = host.player(class_1802.field_49814);
        // This player gets the same effect by hand but lacks the tag, so landing must leave its
        // effect in place.
        other.method_6092(new class_1293(class_1294.field_5906, 200, 0, false, false));
        host.release(dasher, 20);
        host.tick(1);
        assertNotNull(dasher.method_6112(class_1294.field_5906));

        dasher.method_24830(true);
        other.method_24830(true);
        host.tick(1);

        assertNull(dasher.method_6112(class_1294.field_5906));
        assertFalse(dasher.method_5752().contains(MjolnirItem.SLOW_FALL_TAG));
        assertNotNull(other.method_6112(class_1294.field_5906));
    }
}
