// Stand-in for the game's thrown item entity: flies by its velocity and reports the first block or entity it reaches.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public abstract class class_3857 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private UUID owner;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_33571().field_1352, owner.method_33571().field_1351, owner.method_33571().field_1350, world);
        this.owner = owner.method_5667();
    }

    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    public void method_16940(class_1799 stack) {
        this.stack = stack;
    }

    public class_1799 method_7495() {
        return stack.method_7960() ? new class_1799(method_16942()) : stack;
    }

    protected abstract class_1792 method_16942();

    protected void method_7454(class_3966 hitResult) {
    }

    protected void method_24920(class_3965 hitResult) {
    }

    protected boolean method_26958(class_1297 entity) {
        return entity.method_5805() && !entity.method_5667().equals(owner);
    }

    public class_1297 method_24921() {
        for (class_1297 entity : method_37908().entities) {
            if (entity.method_5667().equals(owner)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Unlike the game, which also adds the shooter's motion, the roll offset and a random
     * divergence, this stub ignores shooter, roll and divergence.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        method_18799(method_5631(pitch, yaw).method_1021(speed));
    }

    /**
     * The game also saves the item stack here, but this stub saves only the owner.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_25927("Owner", owner);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        owner = nbt.method_25926("Owner");
    }

    /**
     * Unlike the game, velocity is never slowed by per-tick drag.
     */
    @Override
    public void method_5773() {
        if (!method_5740()) {
            method_5762(0, -0.03, 0);
        }
        class_243 step = method_18798().method_1021(0.25);
        for (int i = 0; i < 4; i++) {
            method_5814(method_23317() + step.field_1352, method_23318() + step.field_1351, method_23321() + step.field_1350);
            if (!field_5960 && !method_37908().method_8320(method_24515()).method_26215()) {
                method_24920(new class_3965(method_24515()));
                return;
            }
            List<class_1309> hit = method_37908().method_8390(class_1309.class, method_5829(), this::method_26958);
            if (!hit.isEmpty()) {
                method_7454(new class_3966(hit.get(0)));
                return;
            }
        }
    }
}
