// Stand-in for the game's server player interaction manager: breaking a block as the game does.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3225 {
    private final class_3222 player;

    class_3225(class_3222 player) {
        this.player = player;
    }

    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, world.method_8321(pos))) {
            return false;
        }
        // No drops, AFTER event or game-mode checks here, unlike the game's block break.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        class_1799 stack = player.method_6047();
        if (!stack.method_7960()) {
            stack.method_7909().method_7879(stack, world, state, pos, player);
        }
        return true;
    }
}
