/*
 * Implements a charged-use hammer item. A release after at least 6 ticks of use either throws a
 * copy of the stack as a MjolnirThrownEntity (when sneaking) or pushes the player along their look
 * vector and hands off to MjolnirEvents.startDashBash. Hits spawn a class_1538 at the target and
 * add extra damage. Mining on the server can also break a connected vein of the same ore and a
 * random sphere of nearby blocks, and triggerBedrockPulse breaks a larger sphere under its own
 * cooldown. All three area breaks share a per-thread flag, so blocks they break through
 * method_14266 don't start nested area breaks.
 */
package com.example.mjolnir.item;

import com.example.mjolnir.MjolnirEvents;
import com.example.mjolnir.entity.MjolnirThrownEntity;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

public class MjolnirItem extends class_1766 {
    public static final float BASE_ATTACK_DAMAGE = 6f;
    public static final float THROWN_ATTACK_DAMAGE = 11f;
    private static final float ATTACK_SPEED = -3.2f;

    /**
     * Charge is counted in ticks and kept within 0..40; MIN_CHARGE_TICKS of 6 gives the lowest
     * usable ratio, 6 / 40 = 0.15, and any hold past 40 ticks counts as 40.
     */
    private static final int MAX_CHARGE_TICKS = 40;
    private static final int MAX_USE_TICKS = 72000;
    private static final int MIN_CHARGE_TICKS = 6;
    private static final double MIN_DASH_STRENGTH = 0.6D;
    private static final double MAX_DASH_STRENGTH = 2.6D;
    private static final int DASH_COOLDOWN_TICKS = 20;

    private static final float EXTRA_LIGHTNING_DAMAGE = 6f;
    private static final double MIN_THROW_SPEED = 1.4D;
    private static final double MAX_THROW_SPEED = 2.8D;
    public static final String SLOW_FALL_TAG = "mjolnir_slow_fall";
    private static final int SLOW_FALL_TICKS = 200;
    /**
     * Caps how many blocks one vein walk counts as broken; failed breaks don't count toward it.
     */
    private static final int VEIN_LIMIT = 48;
    /**
     * Radius 2 covers the 33 offsets with dx² + dy² + dz² ≤ 4; each is tried with chance 0.35, and
     * at most 18 are broken.
     */
    private static final int RANDOM_SPHERE_RADIUS = 2;
    private static final int RANDOM_SPHERE_MAX_BLOCKS = 18;
    private static final float RANDOM_SPHERE_CHANCE = 0.35f;
    private static final int RANDOM_SPHERE_PARTICLES = 8;
    /**
     * Radius 3 covers 123 offsets, so the cap of 64 can stop a pulse before the whole sphere is
     * walked.
     */
    private static final int BEDROCK_RADIUS = 3;
    private static final int BEDROCK_MAX_BLOCKS = 64;
    private static final int BEDROCK_COOLDOWN_TICKS = 10;

    // Set while an area break is running, so blocks broken by it don't start another area break.
    private static final ThreadLocal<Boolean> AOE_BREAKING = ThreadLocal.withInitial(() -> false);

    /**
     * The material and the attack values BASE_ATTACK_DAMAGE and ATTACK_SPEED reach the superclass
     * through the settings built by method_57346.
     */
    public MjolnirItem(class_1792.class_1793 settings) {
        super(MjolnirToolMaterial.INSTANCE, class_3481.field_33715,
            settings.method_57348(class_1766.method_57346(MjolnirToolMaterial.INSTANCE, BASE_ATTACK_DAMAGE, ATTACK_SPEED)));
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Also the baseline for the charge count in method_7840, which subtracts the remaining
        // ticks from this value.
        return MAX_USE_TICKS;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // While this item has a cooldown on the player's method_7357 tracker (set by a dash, throw
        // or bedrock pulse), use is refused and no charge starts.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (world.method_8608() || !(user instanceof class_1657 player)) {
            return;
        }
        // Ticks held = MAX_USE_TICKS − remaining ticks, kept within 0..40; for example, 71980
        // remaining gives 20 ticks and a ratio of 0.5 below.
        int chargeTicks = class_3532.method_15340(method_7881(stack, user) - remainingUseTicks, 0, MAX_CHARGE_TICKS);
        // Releases shorter than 6 ticks do nothing and set no cooldown.
        if (chargeTicks < MIN_CHARGE_TICKS) {
            return;
        }
        // Sneaking throws the hammer; otherwise the charge becomes a dash.
        if (player.method_5715()) {
            throwMjolnir(stack, (class_3218) world, (class_3222) player, chargeTicks);
            return;
        }

        float ratio = chargeTicks / (float) MAX_CHARGE_TICKS;
        // Dash strength runs from 0.6 at ratio 0 to 2.6 at ratio 1; a 20-tick charge (ratio 0.5)
        // gives 1.6.
        double strength = class_3532.method_16436(ratio, MIN_DASH_STRENGTH, MAX_DASH_STRENGTH);
        class_243 direction = player.method_5828(1.0F);
        // A near-zero look vector can't be normalized, so the dash is dropped with no cooldown and
        // no effects.
        if (direction.method_1027() < 0.0001D) {
            return;
        }
        direction = direction.method_1029();
        player.method_5762(direction.field_1352 * strength, direction.field_1351 * strength, direction.field_1350 * strength);
        player.field_6037 = true;
        applyDashEffects(player);
        if (player instanceof class_3222 serverPlayer) {
            MjolnirEvents.startDashBash(serverPlayer, direction);
        }

        // The cooldown is set only after a completed dash, and it blocks method_7836 for 20 ticks.
        player.method_7357().method_7906(this, DASH_COOLDOWN_TICKS);
        world.method_8396(null, player.method_24515(), class_3417.field_14706, class_3419.field_15248, 0.7f, 1.2f);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().method_8608()) {
            // If creating the lightning entity returns null, only the extra damage below is
            // applied.
            class_1538 lightning = class_1299.field_6112.method_5883(attacker.method_37908());
            if (lightning != null) {
                lightning.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
                attacker.method_37908().method_8649(lightning);
            }
            // The extra 6 damage comes before the super call and in addition to whatever the
            // lightning entity does.
            target.method_5643(attacker.method_37908().method_48963().method_48809(), EXTRA_LIGHTNING_DAMAGE);
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // The super call runs first, and its result is returned unchanged on every path; the area
        // breaks only add to it.
        boolean result = super.method_7879(stack, world, state, pos, miner);
        if (world.method_8608() || !(miner instanceof class_3222 player)) {
            return result;
        }
        // Blocks broken with method_14266 inside an area break can come back into this method on
        // the same thread; the flag makes those calls stop here.
        if (AOE_BREAKING.get()) {
            return result;
        }
        // The vein walk clears the flag in its finally block, so the sphere break that follows can
        // claim it again.
        if (isOre(state)) {
            breakOreVein((class_3218) world, pos, state.method_26204(), player);
        }
        breakRandomSphere((class_3218) world, pos, player);
        return result;
    }

    public void triggerBedrockPulse(class_3218 world, class_2338 bedrockPos, class_3222 player, class_1799 stack) {
        // The cooldown is checked and then set before any breaking, so a second pulse within 10
        // ticks returns here.
        if (player.method_7357().method_7904(this)) {
            return;
        }
        player.method_7357().method_7906(this, BEDROCK_COOLDOWN_TICKS);
        breakBedrockSphere(world, bedrockPos, player);
        world.method_14199(class_2398.field_11221, bedrockPos.method_10263() + 0.5, bedrockPos.method_10264() + 0.5, bedrockPos.method_10260() + 0.5, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        world.method_8396(null, bedrockPos, class_3417.field_15152.comp_349(), class_3419.field_15248, 0.7f, 1.0f);
    }

    /**
     * Adds a 200-tick class_1294.field_5906 effect and tags the player with SLOW_FALL_TAG.
     */
    private void applyDashEffects(class_1657 player) {
        player.method_6092(new class_1293(class_1294.field_5906, SLOW_FALL_TICKS, 0, false, false));
        player.method_5780(SLOW_FALL_TAG);
    }

    private void throwMjolnir(class_1799 stack, class_3218 world, class_3222 player, int chargeTicks) {
        class_1268 hand = player.method_6058();
        class_1304 slot = hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
        // The stack is damaged by 1 first; if that empties it, nothing is thrown and no cooldown
        // is set.
        stack.method_7970(1, player, slot);
        if (stack.method_7960()) {
            return;
        }
        // The entity gets a one-item copy, made before the held stack is passed to method_7378
        // below.
        class_1799 thrownStack = stack.method_7972();
        thrownStack.method_7939(1);

        float ratio = chargeTicks / (float) MAX_CHARGE_TICKS;
        // Throw speed runs from 1.4 to 2.8 with the ratio, so a full 40-tick charge throws at 2.8.
        float speed = (float) class_3532.method_16436(ratio, MIN_THROW_SPEED, MAX_THROW_SPEED);

        MjolnirThrownEntity entity = new MjolnirThrownEntity(world, player, thrownStack);
        entity.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, speed, 1.0F);
        world.method_8649(entity);

        world.method_8396(null, player.method_24515(), class_3417.field_15001.comp_349(), class_3419.field_15248, 0.8f, 1.0f);
        // When field_7477 of method_31549 is set, the held stack stays with the player.
        if (!player.method_31549().field_7477) {
            player.method_31548().method_7378(stack);
        }
        player.method_7357().method_7906(this, DASH_COOLDOWN_TICKS);
    }

    private void breakRandomSphere(class_3218 world, class_2338 center, class_3222 player) {
        // Does nothing if another area break holds the flag on this thread.
        if (!beginAoEBreak()) {
            return;
        }
        try {
            class_5819 random = world.field_9229;
            int radiusSq = RANDOM_SPHERE_RADIUS * RANDOM_SPHERE_RADIUS;
            int broken = 0;
            for (int dx = -RANDOM_SPHERE_RADIUS; dx <= RANDOM_SPHERE_RADIUS; dx++) {
                for (int dy = -RANDOM_SPHERE_RADIUS; dy <= RANDOM_SPHERE_RADIUS; dy++) {
                    for (int dz = -RANDOM_SPHERE_RADIUS; dz <= RANDOM_SPHERE_RADIUS; dz++) {
                        if (dx * dx + dy * dy + dz * dz > radiusSq) {
                            continue;
                        }
                        // Each in-sphere offset is tried only when method_43057 is at most 0.35,
                        // so the set of blocks tried differs per call.
                        if (random.method_43057() > RANDOM_SPHERE_CHANCE) {
                            continue;
                        }
                        class_2338 target = center.method_10069(dx, dy, dz);
                        class_2680 state = world.method_8320(target);
                        if (!canBreak(state, world, target)) {
                            continue;
                        }
                        // Only blocks that method_14266 reports as broken get particles and count
                        // toward the cap of 18.
                        if (!player.field_13974.method_14266(target)) {
                            continue;
                        }
                        world.method_14199(class_2398.field_29644, target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5,
                            RANDOM_SPHERE_PARTICLES, 0.2D, 0.2D, 0.2D, 0.01D);
                        broken++;
                        if (broken >= RANDOM_SPHERE_MAX_BLOCKS) {
                            // Returning inside the try still runs the finally block, which clears
                            // the flag.
                            return;
                        }
                    }
                }
            }
        } finally {
            endAoEBreak();
        }
    }

    private void breakOreVein(class_3218 world, class_2338 origin, class_2248 oreBlock, class_3222 player) {
        if (!beginAoEBreak()) {
            return;
        }
        try {
            // Breadth-first walk over connected blocks of the same ore.
            ArrayDeque<class_2338> queue = new ArrayDeque<>();
            Set<class_2338> visited = new HashSet<>();
            class_2350[] directions = class_2350.values();
            // The origin itself is never queued; the walk starts from one neighbour per class_2350
            // value.
            for (class_2350 dir : directions) {
                queue.add(origin.method_10093(dir));
            }
            int broken = 0;
            // The walk ends after 48 counted breaks or when the queue is empty.
            while (!queue.isEmpty() && broken < VEIN_LIMIT) {
                class_2338 next = queue.removeFirst();
                // A position can be queued more than once; the visited set skips repeats, so each
                // one is examined once.
                if (!visited.add(next)) {
                    continue;
                }
                class_2680 state = world.method_8320(next);
                // Only the exact block of the first mined state counts, checked with method_27852,
                // not the wider tags in isOre.
                if (!state.method_27852(oreBlock)) {
                    continue;
                }
                if (!canBreak(state, world, next)) {
                    continue;
                }
                // Neighbours are queued even when method_14266 fails, so the walk can pass through
                // a block it couldn't break.
                if (player.field_13974.method_14266(next)) {
                    broken++;
                }
                for (class_2350 dir : directions) {
                    queue.add(next.method_10093(dir));
                }
            }
            // The sound plays only if at least one block in the vein was broken.
            if (broken > 0) {
                world.method_8396(null, origin, class_3417.field_14956, class_3419.field_15248, 0.5f, 1.3f);
            }
        } finally {
            endAoEBreak();
        }
    }

    /**
     * Same sphere walk as breakRandomSphere, but with radius 3, no random skip and no particles;
     * it stops after 64 counted breaks.
     */
    private void breakBedrockSphere(class_3218 world, class_2338 center, class_3222 player) {
        if (!beginAoEBreak()) {
            return;
        }
        try {
            int radiusSq = BEDROCK_RADIUS * BEDROCK_RADIUS;
            int broken = 0;
            for (int dx = -BEDROCK_RADIUS; dx <= BEDROCK_RADIUS; dx++) {
                for (int dy = -BEDROCK_RADIUS; dy <= BEDROCK_RADIUS; dy++) {
                    for (int dz = -BEDROCK_RADIUS; dz <= BEDROCK_RADIUS; dz++) {
                        if (dx * dx + dy * dy + dz * dz > radiusSq) {
                            continue;
                        }
                        class_2338 target = center.method_10069(dx, dy, dz);
                        class_2680 state = world.method_8320(target);
                        if (!canBreak(state, world, target)) {
                            continue;
                        }
                        if (!player.field_13974.method_14266(target)) {
                            continue;
                        }
                        broken++;
                        if (broken >= BEDROCK_MAX_BLOCKS) {
                            return;
                        }
                    }
                }
            }
        } finally {
            endAoEBreak();
        }
    }

    private boolean canBreak(class_2680 state, class_3218 world, class_2338 pos) {
        // Rejects a state if method_26215 is true, if its block is class_2246.field_9987, or if
        // method_26214 is negative.
        if (state.method_26215() || state.method_27852(class_2246.field_9987)) {
            return false;
        }
        return state.method_26214(world, pos) >= 0.0F;
    }

    /**
     * True when the state is in any of eight class_3481 tags or is class_2246.field_22109.
     */
    private boolean isOre(class_2680 state) {
        return state.method_26164(class_3481.field_29193)
            || state.method_26164(class_3481.field_29195)
            || state.method_26164(class_3481.field_28988)
            || state.method_26164(class_3481.field_23062)
            || state.method_26164(class_3481.field_28990)
            || state.method_26164(class_3481.field_28991)
            || state.method_26164(class_3481.field_28989)
            || state.method_26164(class_3481.field_29194)
            || state.method_27852(class_2246.field_22109);
    }

    /**
     * Claims the per-thread flag; every caller pairs a true result with endAoEBreak in a finally
     * block, so an exception can't leave the flag set.
     */
    private boolean beginAoEBreak() {
        if (AOE_BREAKING.get()) {
            return false;
        }
        AOE_BREAKING.set(true);
        return true;
    }

    private void endAoEBreak() {
        AOE_BREAKING.set(false);
    }
}
