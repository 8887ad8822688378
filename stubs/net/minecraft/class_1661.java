// Stand-in for the game's player inventory: 36 main slots and the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] field_7547 = new class_1799[36];
    public class_1799 offHand = class_1799.field_8037;

    class_1661() {
        Arrays.fill(field_7547, class_1799.field_8037);
    }

    /**
     * Unlike the game, this never merges into a matching stack and only fills an empty main slot.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < field_7547.length; i++) {
            if (field_7547[i].method_7960()) {
                field_7547[i] = stack;
                return true;
            }
        }
        return false;
    }

    public void method_7378(class_1799 stack) {
        for (int i = 0; i < field_7547.length; i++) {
            if (field_7547[i] == stack) {
                field_7547[i] = class_1799.field_8037;
            }
        }
        if (offHand == stack) {
            offHand = class_1799.field_8037;
        }
    }
}
