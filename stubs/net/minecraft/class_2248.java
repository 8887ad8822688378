// Stand-in for the game's block: a hardness, the tags it is in, and its one state.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    final float hardness;
    final Set<class_6862<class_2248>> tags;
    private final class_2680 state = new class_2680(this);

    @SafeVarargs
    public class_2248(float hardness, class_6862<class_2248>... tags) {
        this.hardness = hardness;
        this.tags = Set.of(tags);
    }

    public class_2680 method_9564() {
        return state;
    }
}
