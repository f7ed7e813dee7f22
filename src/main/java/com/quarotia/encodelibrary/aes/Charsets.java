/*
 * Defines the UTF-8 charset name as a constant for this package.
 */
package com.quarotia.encodelibrary.aes;

/**
 * Charset Constants 
 */
public class Charsets {
    public static final String UTF8 = "utf-8";   
}
