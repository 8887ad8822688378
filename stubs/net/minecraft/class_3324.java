// Stand-in for the game's player manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public void method_14570(class_3222 player) {
        players.add(player);
        player.method_37908().method_8649(player);
    }

    public void method_14611(class_3222 player) {
        players.remove(player);
        player.method_31472();
    }
}
