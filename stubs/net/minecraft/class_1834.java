// Stand-in for the game's tool materials: netherite.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_22033;

    private static final class_6862<class_2248> INCORRECT_FOR_NETHERITE = new class_6862<>();

    public int method_8025() {
        return 2031;
    }

    public float method_8027() {
        return 9;
    }

    public float method_8028() {
        return 4;
    }

    public class_6862<class_2248> method_58419() {
        return INCORRECT_FOR_NETHERITE;
    }

    public int method_8026() {
        return 15;
    }

    /**
     * The repair ingredient is empty here, while the game's is netherite ingots.
     */
    public class_1856 method_8023() {
        return new class_1856();
    }
}
