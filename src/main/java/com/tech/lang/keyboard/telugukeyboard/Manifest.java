/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.tech.lang.keyboard.telugukeyboard;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.tech.lang.keyboard.telugukeyboard.permission.C2D_MESSAGE";
    }
}
