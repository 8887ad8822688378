// Stand-in for the game's beacon block entity: its beam segments, by colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2580 extends class_2586 {
    private final List<Integer> beam = new ArrayList<>();

    public class_2580(class_2338 pos) {
        super(pos);
    }

    public List<Integer> method_10937() {
        return beam;
    }
}
