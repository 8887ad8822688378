/*
 * A single-constant tool material whose method_8025 returns 6200, the same figure ModItems passes
 * to method_7895. Every other value is read from class_1834.field_22033 at call time. MjolnirItem
 * passes INSTANCE both to its superclass and to method_57346 to build its attack settings.
 */
package com.example.mjolnir.item;

import net.minecraft.class_1832;
import net.minecraft.class_1834;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_6862;

public enum MjolnirToolMaterial implements class_1832 {
    INSTANCE;

    @Override
    public int method_8025() {
        return 6200;
    }

    @Override
    public float method_8027() {
        return class_1834.field_22033.method_8027();
    }

    @Override
    public float method_8028() {
        return class_1834.field_22033.method_8028();
    }

    @Override
    public class_6862<class_2248> method_58419() {
        return class_1834.field_22033.method_58419();
    }

    @Override
    public int method_8026() {
        return class_1834.field_22033.method_8026();
    }

    @Override
    public class_1856 method_8023() {
        return class_1834.field_22033.method_8023();
    }
}
