/*
 * Exposes this package's C2D_MESSAGE permission name as a constant for Java code.
 */
package com.rentevo.valkyrie.android.google.global.normal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.rentevo.valkyrie.android.google.global.normal.permission.C2D_MESSAGE";
    }
}
