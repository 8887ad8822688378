/*
 * Hooks four Fabric events: block attack, block break (before), living-entity damage and end of
 * server tick. Attacking or breaking a block first runs tryBeaconRitual. That check looks at the
 * held item, the block, the 3x3 layer beneath it, the pyramid level and the beacon entity. If it
 * passes, the held item becomes a new MJOLNIR stack. Otherwise, a server-side attack on a
 * field_9987 block with a MjolnirItem triggers its bedrock pulse. DASHING_PLAYERS is filled by
 * startDashBash and drained by onServerTickEnd, which applies knockback to entities the player
 * runs into while the dash lasts.
 */
package com.example.mjolnir;

import com.example.mjolnir.item.MjolnirItem;
import com.example.mjolnir.item.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2580;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_8103;
import net.minecraft.server.MinecraftServer;

public final class MjolnirEvents {
    /**
     * Per-player dash state keyed by UUID; a second startDashBash for the same player replaces the
     * entry and restarts the countdown.
     */
    private static final Map<UUID, DashState> DASHING_PLAYERS = new HashMap<>();
    public static void startDashBash(class_3222 player, class_243 direction) {
        // A direction whose method_1027 is below 0.0001 stores nothing; otherwise the method_1029
        // result is stored with DASH_BASH_TICKS (8) ticks to run.
        if (direction.method_1027() < 0.0001) {
            return;
        }
        DASHING_PLAYERS.put(player.method_5667(), new DashState(direction.method_1029(), DASH_BASH_TICKS));
    }

    public static void register() {
        // Only the main hand (field_5808) is handled. The ritual is tried before the client-side
        // check so that both sides see the same result for the beacon click.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }

            class_1269 ritualResult = tryBeaconRitual(player, world, hand, pos);
            if (ritualResult != class_1269.field_5811) {
                return ritualResult;
            }

            // The casts to class_3218 and class_3222 further down are only reached after this
            // client-side return.
            if (world.method_8608()) {
                return class_1269.field_5811;
            }

            class_1799 stack = player.method_5998(hand);
            class_2680 state = world.method_8320(pos);
            // Every branch returns field_5811, so the normal attack still goes ahead even after a
            // pulse on a field_9987 block.
            if (stack.method_7909() instanceof MjolnirItem mjolnir) {
                if (!state.method_27852(class_2246.field_9987)) {
                    return class_1269.field_5811;
                }

                mjolnir.triggerBedrockPulse((class_3218) world, pos, (class_3222) player, stack);
                return class_1269.field_5811;
            } else {
                return class_1269.field_5811;
            }
        });

        // Breaking is cancelled (false) only when tryBeaconRitual returned something other than
        // field_5811; a null player always allows the break.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (player == null) {
                return true;
            }

            class_1269 ritualResult = tryBeaconRitual(player, world, class_1268.field_5808, pos);
            return ritualResult == class_1269.field_5811;
        });

        // Damage is rejected only for a player whose method_6047 stack is a MjolnirItem and whose
        // damage source is in tag class_8103.field_42253; all other entities and sources pass.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1657 player) {
                class_1799 stack = player.method_6047();
                if (!(stack.method_7909() instanceof MjolnirItem)) {
                    return true;
                }

                return !source.method_48789(class_8103.field_42253);
            }

            return true;
        });

        ServerTickEvents.END_SERVER_TICK.register(MjolnirEvents::onServerTickEnd);
    }

    private static void onServerTickEnd(MinecraftServer server) {
        // Entries for UUIDs that method_14602 no longer finds are dropped, so state from players
        // who have left does not build up.
        DASHING_PLAYERS.keySet().removeIf(uuid -> server.method_3760().method_14602(uuid) == null);
        for (class_3222 player : server.method_3760().method_14571()) {
            // Only players carrying the SLOW_FALL_TAG tag are touched. The effect and the tag are
            // removed together once method_24828 is true.
            if (player.method_5752().contains(MjolnirItem.SLOW_FALL_TAG) && player.method_24828()) {
                player.method_6016(class_1294.field_5906);
                player.method_5738(MjolnirItem.SLOW_FALL_TAG);
            }

            DashState dashState = DASHING_PLAYERS.get(player.method_5667());
            if (dashState == null) {
                continue;
            }
            // An entry that has already reached zero is removed without any effect.
            if (dashState.ticksLeft <= 0) {
                DASHING_PLAYERS.remove(player.method_5667());
                continue;
            }
            // Without the item in hand the countdown still runs and no knockback is applied, so
            // switching items does not extend the dash.
            if (!(player.method_6047().method_7909() instanceof MjolnirItem)) {
                dashState.ticksLeft--;
                continue;
            }

            // The bash needs a method_1027 of at least 0.04 on method_18798, for example a speed
            // of 0.2 per tick, since 0.2 × 0.2 = 0.04.
            if (player.method_18798().method_1027() >= DASH_BASH_MIN_SPEED_SQ) {
                class_238 hitBox = player.method_5829().method_1014(DASH_BASH_BOX_EXPAND);
                // Candidates come from the box widened by 0.2 and must be alive and not the
                // player. The check below then requires method_994 against the unwidened player
                // box.
                for (class_1309 target : player.method_37908().method_8390(class_1309.class, hitBox,
                        entity -> entity != player && entity.method_5805())) {
                    if (!target.method_5829().method_994(player.method_5829())) {
                        continue;
                    }

                    class_243 knockback = dashState.direction.method_1021(DASH_BASH_STRENGTH);
                    // Upward push is at least 0.1; e.g. a knockback field_1351 of -0.3 becomes
                    // 0.1.
                    double y = Math.max(DASH_BASH_MIN_UPWARD, knockback.field_1351);
                    target.method_5762(knockback.field_1352, y, knockback.field_1350);
                    target.field_6037 = true;
                }
            }

            // Counting down after the bash gives up to 8 bash ticks; the entry is removed on the
            // tick it reaches zero.
            dashState.ticksLeft--;
            if (dashState.ticksLeft <= 0) {
                DASHING_PLAYERS.remove(player.method_5667());
            }
        }
    }

    /**
     * Checks run in order: hand, method_6047 stack is field_49814, block is field_10327, server
     * side, then a valid beacon. Any failure returns field_5811 so callers fall through. Note that
     * the item tested is always the method_6047 stack, whatever hand is passed. On success,
     * lightning is spawned at the block centre (+0.5 on each axis), and method_27910 is called
     * with 20 × 300 = 6000. The hand's item is then replaced and a sound is played. The method
     * returns field_5812.
     */
    private static class_1269 tryBeaconRitual(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos) {
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        class_1799 stack = player.method_6047();
        if (!stack.method_31574(class_1802.field_49814)) {
            return class_1269.field_5811;
        }

        class_2680 state = world.method_8320(pos);
        if (!state.method_27852(class_2246.field_10327)) {
            return class_1269.field_5811;
        }

        if (world.method_8608()) {
            return class_1269.field_5811;
        }

        if (!isValidNetheriteBeacon((class_3218) world, pos)) {
            return class_1269.field_5811;
        }

        class_3218 serverWorld = (class_3218) world;
        class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
        if (lightning != null) {
            lightning.method_24203(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
            serverWorld.method_8649(lightning);
        }

        serverWorld.method_27910(0, 20 * 300, true, false);
        player.method_6122(hand, new class_1799(ModItems.MJOLNIR));
        serverWorld.method_8396(null, pos, class_3417.field_14865,
                class_3419.field_15248, 0.7f, 1.0f);
        return class_1269.field_5812;
    }

    /**
     * Valid only when the 3x3 directly below matches isNetheriteGoldLayer, the pyramid level is
     * exactly 1, and the block entity is a class_2580 with a non-empty method_10937.
     */
    private static boolean isValidNetheriteBeacon(class_3218 world, class_2338 pos) {
        class_2338 base = pos.method_10074();
        if (!isNetheriteGoldLayer(world, base)) {
            return false;
        }

        // A level of exactly 1 is required, so a complete 5x5 layer under the 3x3 gives level 2
        // and fails.
        if (getBeaconBaseLevel(world, pos) != 1) {
            return false;
        }

        if (!(world.method_8321(pos) instanceof class_2580 beacon)) {
            return false;
        }

        return !beacon.method_10937().isEmpty();
    }

    /**
     * The centre block must be field_22108 and each of the eight around it field_10205. The first
     * mismatch returns false.
     */
    private static boolean isNetheriteGoldLayer(class_3218 world, class_2338 baseCenter) {
        int y = baseCenter.method_10264();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 checkPos = new class_2338(baseCenter.method_10263() + dx, y, baseCenter.method_10260() + dz);
                if (dx == 0 && dz == 0) {
                    if (!world.method_8320(checkPos).method_27852(class_2246.field_22108)) {
                        return false;
                    }
                } else if (!world.method_8320(checkPos).method_27852(class_2246.field_10205)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Counts complete square layers from the top down: layer n is (2n+1) × (2n+1) blocks at y − n,
     * each in tag class_3481.field_22275. Counting stops at the first incomplete layer, below
     * method_31607, or after 4 layers. Level 1 therefore also needs the netherite and gold blocks
     * to be in that tag.
     */
    private static int getBeaconBaseLevel(class_3218 world, class_2338 beaconPos) {
        int level = 0;
        for (int layer = 1; layer <= 4; layer++) {
            int y = beaconPos.method_10264() - layer;
            if (y < world.method_31607()) {
                break;
            }

            boolean complete = true;
            // The "&& complete" test ends the outer loop once the inner loop breaks on a missing
            // block.
            for (int dx = -layer; dx <= layer && complete; dx++) {
                for (int dz = -layer; dz <= layer; dz++) {
                    class_2338 checkPos = new class_2338(beaconPos.method_10263() + dx, y, beaconPos.method_10260() + dz);
                    if (!world.method_8320(checkPos).method_26164(class_3481.field_22275)) {
                        complete = false;
                        break;
                    }
                }
            }

            if (!complete) {
                break;
            }
            level = layer;
        }

        return level;
    }

    private static final int DASH_BASH_TICKS = 8;
    private static final double DASH_BASH_STRENGTH = 1.0;
    private static final double DASH_BASH_MIN_SPEED_SQ = 0.04;
    private static final double DASH_BASH_BOX_EXPAND = 0.2;
    private static final double DASH_BASH_MIN_UPWARD = 0.1;

    /**
     * The direction is fixed when the dash starts; ticksLeft is counted down only by
     * onServerTickEnd.
     */
    private static final class DashState {
        private final class_243 direction;
        private int ticksLeft;

        private DashState(class_243 direction, int ticksLeft) {
            this.direction = direction;
            this.ticksLeft = ticksLeft;
        }
    }

    private MjolnirEvents() {
    }
}
