// Stand-in for the game's item rarities.
package net.minecraft;

public enum class_1814 {
    field_8903("epic");

    private final String name;

    class_1814(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
