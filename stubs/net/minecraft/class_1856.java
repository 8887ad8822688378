// Stand-in for the game's crafting ingredient.
package net.minecraft;

public class class_1856 {
}
