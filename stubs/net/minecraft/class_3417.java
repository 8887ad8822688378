// Stand-in for the game's sounds that the mod names.
package net.minecraft;

public final class class_3417 {
    public static final String field_14865 = "field_14865";
    public static final String field_14706 = "field_14706";
    public static final String field_14956 = "field_14956";
    public static final class_6880<String> field_15152 = new class_6880<>("field_15152");
    public static final class_6880<String> field_15001 = new class_6880<>("field_15001");
}
