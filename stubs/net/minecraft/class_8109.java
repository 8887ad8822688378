// Stand-in for the game's damage sources of a world.
package net.minecraft;

import java.util.Set;

public class class_8109 {
    public class_1282 method_48811(class_1297 projectile, class_1297 attacker) {
        return new class_1282(projectile, attacker, Set.of());
    }

    public class_1282 method_48809() {
        return new class_1282(null, null, Set.of(class_8103.field_42253));
    }
}
