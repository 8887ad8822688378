// Stand-in for the game's block entity.
package net.minecraft;

public class class_2586 {
    final class_2338 pos;

    public class_2586(class_2338 pos) {
        this.pos = pos;
    }
}
