// Stand-in for the game's block tags that the mod names.
package net.minecraft;

public final class class_3481 {
    /**
     * Built with no arguments here, while the game's tag keys hold a registry and an id.
     */
    public static final class_6862<class_2248> field_22275 = new class_6862<>();
    public static final class_6862<class_2248> field_33715 = new class_6862<>();
    public static final class_6862<class_2248> field_29193 = new class_6862<>();
    public static final class_6862<class_2248> field_29195 = new class_6862<>();
    public static final class_6862<class_2248> field_28988 = new class_6862<>();
    public static final class_6862<class_2248> field_23062 = new class_6862<>();
    public static final class_6862<class_2248> field_28990 = new class_6862<>();
    public static final class_6862<class_2248> field_28991 = new class_6862<>();
    public static final class_6862<class_2248> field_28989 = new class_6862<>();
    public static final class_6862<class_2248> field_29194 = new class_6862<>();
}
