// Stand-in for the game's server world: particles and weather.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public int clearTicks;
    public int rainTicks;
    public boolean raining;
    public boolean thundering;

    public class_3218(MinecraftServer server, long seed) {
        super(false, seed);
        server.worlds.add(this);
    }

    public int method_14199(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add("particle " + particle + " at " + x + " " + y + " " + z);
        // Returns the count, not, as in the game, how many players got the particles.
        return count;
    }

    public void method_27910(int clearTicks, int rainTicks, boolean raining, boolean thundering) {
        this.clearTicks = clearTicks;
        this.rainTicks = rainTicks;
        this.raining = raining;
        this.thundering = thundering;
    }
}
