// Stand-in for the game's living entity: health, hands, effects, and damage asked of ALLOW_DAMAGE.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private final Map<String, class_1293> effects = new HashMap<>();
    private class_1268 activeHand;
    private float health = 20;
    private class_1282 recentDamage;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean method_6016(String effect) {
        return effects.remove(effect) != null;
    }

    public class_1293 method_6112(String effect) {
        return effects.get(effect);
    }

    public float method_6032() {
        return health;
    }

    public class_1282 method_6081() {
        return recentDamage;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || !method_5805()
                || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        // Health drops by the full amount here, with none of the game's armor, absorption,
        // invulnerability ticks or death handling.
        health -= amount;
        recentDamage = source;
        return true;
    }
}
