// Stand-in for the game's player: cooldowns, inventory (slot 0 is the main hand) and abilities.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1796 cooldowns = new class_1796();
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        // The main hand is always inventory slot 0 here, while the game uses the selected hotbar
        // slot.
        return hand == class_1268.field_5808 ? inventory.field_7547[0] : inventory.offHand;
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.field_7547[0] = stack;
        } else {
            inventory.offHand = stack;
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
    }
}
