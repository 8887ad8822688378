/*
 * Checks the thrown hammer from release to return: what the throw leaves in the hand and the
 * world, the strike on the first mob, the return after a wall hit, the fallbacks for a full
 * inventory or a dead owner, and reloading a returning hammer from saved data. Throws use a
 * 20-tick charge through TestHost.release, mostly via throwAndTickUntilItStrikes, and most tests
 * then tick on until the hammer is home.
 */
package com.example.mjolnir;

import static com.example.mjolnir.TestHost.assertVelocity;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.mjolnir.entity.MjolnirThrownEntity;
import com.example.mjolnir.entity.ModEntities;
import com.example.mjolnir.item.ModItems;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class ThrowTest {
    private static final class_2248 STONE = new class_2248(1.5f);
    private final TestHost host = new TestHost();
    private final class_3222 player = host.player(ModItems.MJOLNIR);

    ThrowTest() throws Exception {
        // The flag set here, called sneaking in the test names, makes a release throw rather than
        // dash.
        player.method_5660(true);
    }

    private MjolnirThrownEntity throwAndTickUntilItStrikes(class_3222 thrower) {
        host.release(thrower, 20);
        List<MjolnirThrownEntity> all = host.all(MjolnirThrownEntity.class);
        // The newest thrown hammer is the last match, which matters once a second player throws.
        MjolnirThrownEntity thrown = all.get(all.size() - 1);
        // At most 10 ticks wait for field_5960; if it never sets, the loop still ends and later
        // asserts fail.
        for (int i = 0; i < 10 && !thrown.field_5960; i++) {
            host.tick(1);
        }
        return thrown;
    }

    @Test
    void aSneakingReleaseThrowsAOneItemCopyFromTheEyes() {
        class_1799 held = player.method_6047();
        // With a count of 2 in hand, the thrown copy must still carry one item and one point of
        // damage.
        held.method_7939(2);

        host.release(player, 20);

        MjolnirThrownEntity thrown = host.all(MjolnirThrownEntity.class).get(0);
        assertEquals(1, held.method_7919());
        assertEquals(1, thrown.method_7495().method_7947());
        assertEquals(1, thrown.method_7495().method_7919());
        assertEquals(player.method_33571().field_1351, thrown.method_23318());
        assertVelocity(0, 0, 2.1, thrown.method_18798());
        assertTrue(player.method_6047().method_7960());
        assertTrue(player.method_7357().method_7904(ModItems.MJOLNIR));
        assertEquals(List.of("sound field_15001 at " + player.method_24515()), host.world.events);
    }

    @Test
    void aStackBrokenByTheThrowStaysAndCreativeKeepsTheStack() {
        // Against the 6200 durability, damage 6199 leaves one point, which the throw's damage uses
        // up, so nothing is spawned.
        player.method_6047().method_7974(6199);
        host.release(player, 20);
        assertTrue(host.all(MjolnirThrownEntity.class).isEmpty());

        class_3222 creative = host.player(ModItems.MJOLNIR);
        creative.method_5660(true);
        // field_7477 on method_31549, creative by the test name, keeps the very same stack in hand
        // while the throw still spawns.
        creative.method_31549().field_7477 = true;
        class_1799 held = creative.method_6047();
        host.release(creative, 20);
        assertEquals(1, host.all(MjolnirThrownEntity.class).size());
        assertSame(held, creative.method_6047());
    }

    @Test
    void itStrikesTheFirstMobWithLightningThenFliesBackIntoTheInventory() {
        class_1309 mob = host.mob(0, 0, 5);
        MjolnirThrownEntity thrown = throwAndTickUntilItStrikes(player);

        // The mob loses 11 of its 20 health, credited to the thrown entity as source and the
        // player as attacker, and lightning lands exactly on it.
        assertEquals(9, mob.method_6032());
        assertSame(thrown, mob.method_6081().source());
        assertSame(player, mob.method_6081().attacker());
        class_1538 lightning = host.all(class_1538.class).get(0);
        assertEquals(0, mob.method_19538().method_1020(lightning.method_19538()).method_1027());

        host.tick(10);
        assertFalse(thrown.method_5805());
        assertSame(ModItems.MJOLNIR, player.method_6047().method_7909());
    }

    @Test
    void aWallStartsTheReturnWithoutDamage() {
        // Stone at (0,1,3) stands between the player and the mob at z 5, so the hammer hits the
        // wall first.
        host.put(STONE, 0, 1, 3);
        class_1309 mob = host.mob(0, 0, 5);
        throwAndTickUntilItStrikes(player);
        host.tick(10);

        assertEquals(20, mob.method_6032());
        assertSame(ModItems.MJOLNIR, player.method_6047().method_7909());
    }

    @Test
    void aFullInventoryDropsItAtTheOwnerAndADeadOwnerDropsItWhereItIs() {
        host.put(STONE, 0, 1, 3);
        MjolnirThrownEntity thrown = throwAndTickUntilItStrikes(player);
        // 36 mace stacks fill the inventory, so the returning hammer drops at the player instead.
        for (int i = 0; i < 36; i++) {
            player.method_31548().method_7394(new class_1799(class_1802.field_49814));
        }
        host.tick(10);
        class_1542 dropped = host.all(class_1542.class).get(0);
        assertSame(ModItems.MJOLNIR, dropped.method_6983().method_7909());
        assertEquals(0, player.method_19538().method_1020(dropped.method_19538()).method_1027());

        class_3222 owner = host.player(ModItems.MJOLNIR);
        owner.method_5660(true);
        owner.method_5814(10, 0, 0);
        host.put(STONE, 10, 1, 3);
        thrown = throwAndTickUntilItStrikes(owner);
        owner.method_5643(host.world.method_48963().method_48811(null, null), 100);
        host.tick(1);
        assertFalse(thrown.method_5805());
        assertEquals(2, host.all(class_1542.class).size());
        // Index 1 is the new drop, since the first drop is still in the world; it lies where the
        // hammer was.
        assertEquals(0, thrown.method_19538().method_1020(host.all(class_1542.class).get(1).method_19538()).method_1027());
    }

    @Test
    void aSavedReturningHammerKeepsFlyingHomeWhenLoaded() {
        host.put(STONE, 0, 1, 3);
        MjolnirThrownEntity thrown = throwAndTickUntilItStrikes(player);
        class_2487 nbt = new class_2487();
        thrown.method_5652(nbt);
        assertTrue(nbt.method_10577("Returning"));

        // The original is removed and a fresh entity gets only a position and the saved data, yet
        // still flies home to the player.
        thrown.method_31472();
        MjolnirThrownEntity loaded = ModEntities.MJOLNIR_THROWN.method_5883(host.world);
        loaded.method_5814(thrown.method_23317(), thrown.method_23318(), thrown.method_23321());
        loaded.method_5749(nbt);
        host.world.method_8649(loaded);
        host.tick(10);

        assertFalse(loaded.method_5805());
        assertSame(ModItems.MJOLNIR, player.method_6047().method_7909());
    }
}
