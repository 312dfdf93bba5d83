/*
 * Holds a float value and its suffix string in public mutable fields.
 */
package com.dorratia.cn3.bean;

public class StorageSize {
    public String suffix;
    public float value;
}
