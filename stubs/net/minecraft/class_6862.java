// Stand-in for the game's tag key; members name the tags they are in.
package net.minecraft;

public final class class_6862<T> {
}
