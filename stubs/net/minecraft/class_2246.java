// Stand-in for the game's blocks that the mod names.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(0);
    public static final class_2248 field_9987 = new class_2248(-1);
    public static final class_2248 field_10327 = new class_2248(3);
    public static final class_2248 field_22108 = new class_2248(50, class_3481.field_22275);
    public static final class_2248 field_10205 = new class_2248(3, class_3481.field_22275);
    public static final class_2248 field_22109 = new class_2248(30);
}
