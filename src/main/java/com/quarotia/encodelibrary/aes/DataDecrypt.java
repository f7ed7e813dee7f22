/*
 * Decryption contract for string and raw-byte data, each with its key.
 */
package com.quarotia.encodelibrary.aes;

public interface DataDecrypt {
    String decrypt(String data, String key);
    byte[] decrypt(byte[] data, byte[] key);
}
