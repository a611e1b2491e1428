/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package com.dranenex.hadiArwah;

public final class Manifest {

    public static final class permission {

        /** Permission value. */
        public static final String C2D_MESSAGE = "com.dranenex.hadiArwah.permission.C2D_MESSAGE";
        
    }
    
}
