// Stand-in for the game's block state.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }

    public class_2248 method_26204() {
        return block;
    }

    /**
     * Only the one air block counts here, while the game also counts cave and void air.
     */
    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block.hardness;
    }
}
