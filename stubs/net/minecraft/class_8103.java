// Stand-in for the game's damage type tags that the mod names.
package net.minecraft;

public final class class_8103 {
    public static final class_6862<class_1282> field_42253 = new class_6862<>();
}
