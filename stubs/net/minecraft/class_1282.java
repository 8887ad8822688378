// Stand-in for the game's damage source: what dealt it, who caused it, and its tags.
package net.minecraft;

import java.util.Set;

public record class_1282(class_1297 source, class_1297 attacker, Set<class_6862<class_1282>> tags) {
    public boolean method_48789(class_6862<class_1282> tag) {
        return tags.contains(tag);
    }
}
