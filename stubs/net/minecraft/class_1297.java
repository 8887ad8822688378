// Stand-in for the game's entity: position, velocity, look, tags, and moving by velocity each tick.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
    public boolean field_6037;
    public boolean field_5960;
    private final class_1937 world;
    private final class_4048 dimensions;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> commandTags = new HashSet<>();
    private double x, y, z;
    private float pitch, yaw;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean onGround, sneaking, noGravity, removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
        this.dimensions = type == null ? class_4048.method_18385(0.6f, 1.8f) : type.dimensions;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = new class_243(velocity.field_1352 + dx, velocity.field_1351 + dy, velocity.field_1350 + dz);
    }

    public class_238 method_5829() {
        double half = dimensions.width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + dimensions.height(), z + half);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_243 method_33571() {
        return new class_243(x, y + dimensions.height() * 0.85, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5805() {
        return !removed;
    }

    /**
     * An empty stack still spawns an item entity here, while the game drops nothing for an empty
     * stack.
     */
    public void method_5775(class_1799 stack) {
        world.method_8649(new class_1542(world, x, y, z, stack));
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    public boolean method_5738(String tag) {
        return commandTags.remove(tag);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public float method_36455() {
        return pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /**
     * tickDelta is ignored in this stub, unlike the game, which interpolates from the previous
     * tick's pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) {
        return method_5631(pitch, yaw);
    }

    protected final class_243 method_5631(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    /**
     * The game's base entity tick doesn't move the entity; this stub adds the whole velocity to
     * the position, with no gravity, drag or collision.
     */
    public void method_5773() {
        method_5814(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
    }
}
