// Stand-in for the game's flying item renderer; it draws nothing.
package net.minecraft;

public class class_953 {
    public class_953(Object context) {
    }
}
