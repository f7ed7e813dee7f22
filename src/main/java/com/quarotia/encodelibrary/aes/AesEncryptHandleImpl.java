/*
 * Encrypts and decrypts with AES using a cipher transformation chosen by the caller. The String
 * methods encode text as UTF-8 and carry the ciphertext as Base64 without line breaks. Both the
 * String and byte forms pass through doFinal, which wraps any cipher failure in EncryptException.
 * Only decrypt(String) catches that failure and returns null instead.
 */
package com.quarotia.encodelibrary.aes;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptHandleImpl implements DataEncrypt, DataDecrypt {
    private static final Charset UTF8 = Charset.forName(Charsets.UTF8);
    private final String algorithm;

    /**
     * The algorithm goes to Cipher.getInstance unchanged, so it may name mode and padding as well
     * as the cipher.
     */
    public AesEncryptHandleImpl(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public String encrypt(String data, String key) {
        byte[] result = encrypt(data.getBytes(UTF8), key.getBytes(UTF8));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    @Override
    public byte[] encrypt(byte[] data, byte[] key) {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    /**
     * Returns null for empty text, text that is not Base64, or text that the key cannot decrypt.
     */
    @Override
    public String decrypt(String data, String key) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            // Uses the NO_WRAP flag so that it reads exactly what encrypt(String, String) writes.
            byte[] result = decrypt(Base64.decode(data, Base64.NO_WRAP), key.getBytes(UTF8));
            return new String(result, UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public byte[] decrypt(byte[] data, byte[] key) {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private byte[] doFinal(int mode, byte[] data, byte[] key) {
        try {
            // Each call builds and initialises a new Cipher, so the object keeps no cipher state
            // between calls.
            Cipher cipher = Cipher.getInstance(algorithm);
            // AES accepts only 16, 24 or 32 key bytes; a key of any other length fails here and
            // comes out as EncryptException.
            cipher.init(mode, new SecretKeySpec(key, EncryptConstants.TYPE_AES));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new EncryptException(e);
        }
    }
}
