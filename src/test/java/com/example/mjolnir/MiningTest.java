/*
 * Checks the hammer's block and combat effects in a TestHost world built from blocks made here:
 * melee lightning, ore vein mining, the area break around a mined block, and the pulse a left
 * click on bedrock sets off. fillStone and brokenWithin work as a pair: the first fills a cube of
 * stone around the origin, the second counts what became air in that cube and fails on any hole
 * beyond the allowed squared distance. The origin, where the player mines or clicks, is never
 * counted.
 */
package com.example.mjolnir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.mjolnir.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_8103;
import org.junit.jupiter.api.Test;

class MiningTest {
    /**
     * The two ores share 3f but differ in their second argument, which keeps them separate veins
     * in the vein test.
     */
    private static final class_2248 STONE = new class_2248(1.5f);
    private static final class_2248 UNBREAKABLE = new class_2248(-1f);
    private static final class_2248 IRON_ORE = new class_2248(3f, class_3481.field_29193);
    private static final class_2248 GOLD_ORE = new class_2248(3f, class_3481.field_28988);
    private final TestHost host = new TestHost();
    private final class_3222 player = host.player(ModItems.MJOLNIR);

    MiningTest() throws Exception {
    }

    private void fillStone(int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    host.put(STONE, x, y, z);
                }
            }
        }
    }

    // Counts the stone positions within the cube of that radius that are now air.
    private int brokenWithin(int radius, int maxDistanceSq) {
        int broken = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (host.is(class_2246.field_10124, x, y, z) && x * x + y * y + z * z > 0) {
                        // A squared limit of 4 allows (2,0,0) and (1,1,1) but fails (2,1,0), which
                        // is at 5.
                        assertTrue(x * x + y * y + z * z <= maxDistanceSq, "broken out of reach at " + x + " " + y + " " + z);
                        broken++;
                    }
                }
            }
        }
        return broken;
    }

    @Test
    void aMeleeHitCallsLightningAndDealsSixLightningDamage() {
        class_1309 mob = host.mob(0, 0, 2);
        ModItems.MJOLNIR.method_7873(player.method_6047(), mob, player);

        // The mob starts at 20 health, so six damage leaves 14; the lightning entity is expected
        // at the mob's z of 2.
        assertEquals(14, mob.method_6032());
        assertTrue(mob.method_6081().method_48789(class_8103.field_42253));
        assertEquals(2, host.all(class_1538.class).get(0).method_23321());
    }

    @Test
    void miningAnOreBreaksUpTo48OfItsVeinAndLeavesAnotherOre() {
        // Sixty ore blocks in a line make a vein longer than the cap, and the gold ore at (1,0,10)
        // touches it without being part of it.
        for (int z = 0; z < 60; z++) {
            host.put(IRON_ORE, 0, 0, z);
        }
        host.put(GOLD_ORE, 1, 0, 10);

        assertTrue(player.field_13974.method_14266(new class_2338(0, 0, 0)));

        for (int z = 1; z < 60; z++) {
            // Besides the mined block at z 0, z 1 to 48 must be gone and z 49 onward still ore: a
            // cap of 48.
            assertEquals(z > 48, host.is(IRON_ORE, 0, 0, z), "ore at z " + z);
        }
        assertTrue(host.is(GOLD_ORE, 1, 0, 10));
    }

    @Test
    void theAreaBreakRollsWithinRadiusTwoSparesBedrockAndUnbreakableAndNeverNests() {
        fillStone(4);
        // field_9987 below and UNBREAKABLE above leave only the layers y 0 and y ±2 breakable near
        // the origin.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                host.put(class_2246.field_9987, x, -1, z);
                host.put(UNBREAKABLE, x, 1, z);
            }
        }

        player.field_13974.method_14266(new class_2338(0, 0, 0));

        // Every hole must lie within squared distance 4 of the mined block, so a break set off by
        // one of the broken blocks would fail here; five holes and one particle event each are
        // expected.
        int broken = brokenWithin(4, 4);
        assertEquals(5, broken);
        assertEquals(broken, host.world.events.stream().filter(e -> e.startsWith("particle field_29644")).count());
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                assertTrue(host.is(class_2246.field_9987, x, -1, z) && host.is(UNBREAKABLE, x, 1, z));
            }
        }
    }

    @Test
    void leftClickingBedrockBreaksUpTo64AroundItFromTheNegativeSideThenCoolsDown() {
        fillStone(4);
        host.put(class_2246.field_9987, 0, 0, 0);
        class_2338 bedrock = new class_2338(0, 0, 0);

        // field_5811 is the value the AttackBlockCallback stub treats as pass.
        assertEquals(class_1269.field_5811, host.attack(player, class_1268.field_5808, bedrock));

        // The ball of squared radius 9 around the origin holds 122 positions besides it; the first
        // pulse breaks 64 of them.
        assertEquals(64, brokenWithin(4, 9));
        assertTrue(host.is(class_2246.field_9987, 0, 0, 0));
        // (-3,0,0) broken while (3,0,0) still stands shows the pulse works from the negative side.
        assertTrue(host.is(class_2246.field_10124, -3, 0, 0) && host.is(STONE, 3, 0, 0));
        assertTrue(host.world.events.contains("particle field_11221 at 0.5 0.5 0.5"));
        assertTrue(host.world.events.contains("sound field_15152 at " + bedrock));

        // An immediate second click breaks nothing; after 10 ticks one more breaks the other 58,
        // emptying all 122.
        host.attack(player, class_1268.field_5808, bedrock);
        assertEquals(64, brokenWithin(4, 9));
        host.tick(10);
        host.attack(player, class_1268.field_5808, bedrock);
        assertEquals(122, brokenWithin(4, 9));
    }

    @Test
    void onlyTheHammerOnBedrockPulses() {
        host.put(STONE, 0, 0, 0);
        host.put(STONE, 1, 0, 0);
        host.put(class_2246.field_9987, 5, 0, 0);
        host.put(STONE, 5, 0, 1);
        class_3222 maceHolder = host.player(class_1802.field_49814);

        host.attack(player, class_1268.field_5808, new class_2338(0, 0, 0));
        host.attack(maceHolder, class_1268.field_5808, new class_2338(5, 0, 0));

        assertTrue(host.is(STONE, 1, 0, 0) && host.is(STONE, 5, 0, 1));
        assertFalse(player.method_7357().method_7904(ModItems.MJOLNIR));
        assertTrue(host.world.events.isEmpty());
    }
}
