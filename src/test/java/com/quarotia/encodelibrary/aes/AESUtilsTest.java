/*
 * Tests AESUtils: UTF-8 text, including Chinese and accented letters, survives a round trip with a
 * 16-character key, and each failure comes back as null.
 */
package com.quarotia.encodelibrary.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {
    private static final String KEY = "0123456789abcdef";

    @Test
    public void encryptThenDecryptGivesTextBack() {
        String text = "主机列表 hosts ü";
        assertEquals(text, AESUtils.decrypt(AESUtils.encrypt(text, KEY), KEY));
    }

    @Test
    public void keyThatAesRefusesGivesNull() {
        // Twelve bytes is not a valid AES key length.
        assertNull(AESUtils.encrypt("text", "0123456789ab"));
    }

    @Test
    public void decryptFailuresGiveNull() {
        // Decrypting with a different 16-byte key fails, giving null.
        assertNull(AESUtils.decrypt(AESUtils.encrypt("text", KEY), "fedcba9876543210"));
        assertNull(AESUtils.decrypt("", KEY));
        assertNull(AESUtils.decrypt("not base64!", KEY));
    }
}
