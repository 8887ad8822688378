// Stand-in for the game's status effects that the mod names.
package net.minecraft;

public final class class_1294 {
    public static final String field_5906 = "slow_falling";
}
