/*
 * A class_3857 projectile that carries an item stack. On the server, an entity hit deals
 * THROWN_ATTACK_DAMAGE and spawns lightning at the target. Any entity or block hit sets returning.
 * While returning, each tick sets field_5960 and method_5875(true) before the parent tick. It then
 * steers toward the owner's method_33571 at speed 1.6 and hands over a stack copy within 1.5
 * blocks. If the owner is gone or dead, it drops the stack and discards itself. The flag is saved
 * under the NBT key "Returning".
 */
package com.example.mjolnir.entity;

import com.example.mjolnir.item.MjolnirItem;
import com.example.mjolnir.item.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class MjolnirThrownEntity extends class_3857 {
    private static final double RETURN_SPEED = 1.6;
    private static final double RETURN_PICKUP_RANGE = 1.5;

    /**
     * Set only by startReturn and never cleared here; survives saving through the "Returning" tag.
     */
    private boolean returning;

    public MjolnirThrownEntity(class_1299<? extends MjolnirThrownEntity> type, class_1937 world) {
        super(type, world);
    }

    public MjolnirThrownEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(ModEntities.MJOLNIR_THROWN, owner, world);
        method_16940(stack);
    }

    public MjolnirThrownEntity(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(ModEntities.MJOLNIR_THROWN, x, y, z, world);
        method_16940(stack);
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.MJOLNIR;
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        super.method_7454(hitResult);
        class_1297 target = hitResult.method_17782();

        if (!this.method_37908().field_9236 && target instanceof class_1309 living) {
            class_1282 source = this.method_37908().method_48963().method_48811(this, this.method_24921());
            living.method_5643(source, MjolnirItem.THROWN_ATTACK_DAMAGE);
            class_1538 lightning = class_1299.field_6112.method_5883(this.method_37908());
            if (lightning != null) {
                lightning.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
                this.method_37908().method_8649(lightning);
            }
        }

        startReturn();
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        super.method_24920(hitResult);
        startReturn();
    }

    @Override
    public void method_5773() {
        // Set before the parent tick so that this tick's movement already uses them.
        if (returning) {
            this.field_5960 = true;
            this.method_5875(true);
        }

        super.method_5773();

        // Homing and pickup run only on the server and only after a hit.
        if (this.method_37908().field_9236 || !returning) {
            return;
        }

        class_1297 owner = this.method_24921();
        if (!(owner instanceof class_1309 livingOwner) || !livingOwner.method_5805()) {
            dropAndDiscard();
            return;
        }

        class_243 toOwner = livingOwner.method_33571().method_1020(this.method_19538());
        // Squared distance is compared with 1.5 × 1.5 = 2.25.
        if (toOwner.method_1027() <= RETURN_PICKUP_RANGE * RETURN_PICKUP_RANGE) {
            giveToOwner(livingOwner);
            return;
        }

        // Velocity is reset each tick toward the owner's current position, so the path follows a
        // moving owner.
        class_243 velocity = toOwner.method_1029().method_1021(RETURN_SPEED);
        this.method_18799(velocity);
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // While returning, this returns false for every entity instead of deferring to the parent
        // check.
        if (returning) {
            return false;
        }

        return super.method_26958(entity);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Returning", returning);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        returning = nbt.method_10577("Returning");
    }

    private void startReturn() {
        this.returning = true;
    }

    /**
     * Gives the owner a method_7972 copy of method_7495. For a player, method_7394 on the
     * inventory is tried first, with method_5775 as the fallback when it returns false; other
     * owners always get method_5775. The entity is then removed with method_31472.
     */
    private void giveToOwner(class_1309 owner) {
        class_1799 stack = this.method_7495().method_7972();
        if (owner instanceof class_1657 player) {
            if (!player.method_31548().method_7394(stack)) {
                player.method_5775(stack);
            }
        } else {
            owner.method_5775(stack);
        }

        this.method_31472();
    }

    /**
     * Used when the owner is not a class_1309 or fails method_5805; drops the stack copy at this
     * entity and removes it.
     */
    private void dropAndDiscard() {
        this.method_5775(this.method_7495().method_7972());
        this.method_31472();
    }
}
