/*
 * Holds the full name of the package's C2D_MESSAGE permission as a constant.
 */
package com.solleza.worldmap.countries.maps.lib;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.solleza.worldmap.countries.maps.lib.permission.C2D_MESSAGE";
    }
}
