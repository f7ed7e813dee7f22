/*
 * Encryption contract for string and raw-byte data, each with its key.
 */
package com.quarotia.encodelibrary.aes;

public interface DataEncrypt {
    String encrypt(String data, String key);
    byte[] encrypt(byte[] data, byte[] key);
}
