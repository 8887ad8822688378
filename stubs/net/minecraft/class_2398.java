// Stand-in for the game's particles that the mod names.
package net.minecraft;

public final class class_2398 {
    public static final String field_11221 = "field_11221";
    public static final String field_29644 = "field_29644";
}
