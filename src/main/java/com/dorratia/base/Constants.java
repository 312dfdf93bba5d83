/*
 * Holds one compile-time int constant, copied into each class that reads it.
 */
package com.dorratia.base;

public class Constants {

    public static final int gravity = 17;
}
