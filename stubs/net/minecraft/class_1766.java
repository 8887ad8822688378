// Stand-in for the game's mining tool item.
package net.minecraft;

import java.util.Map;

public class class_1766 extends class_1792 {
    /**
     * Material and block tag are ignored here, unlike the game.
     */
    public class_1766(class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(settings);
    }

    public static Map<String, Double> method_57346(class_1832 material, float baseAttackDamage, float attackSpeed) {
        return Map.of("attack_damage", (double) (baseAttackDamage + material.method_8028()), "attack_speed", (double) attackSpeed);
    }
}
