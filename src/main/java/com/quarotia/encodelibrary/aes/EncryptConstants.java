/*
 * Cipher type names and JCA algorithm/mode/padding transformation strings for DES and AES;
 * AESUtils builds its handler from the AES ECB PKCS5 one.
 */
package com.quarotia.encodelibrary.aes;

public class EncryptConstants {

    /**
     *  DES type
     */
    public static final String TYPE_DES = "DES";

    /**
     *  AES type
     */
    public static final String TYPE_AES = "AES";

    /**
     *   DES/ECB/PKCS5Padding
     */
    public static final String ALGORITHM_DES_ECB_PKCS5 = "DES/ECB/PKCS5Padding";

    /**
     * AES/ECB/PKCS5Padding
     */
    public static final String ALGORITHM_AES_ECB_PKCS5 = "AES/ECB/PKCS5Padding";
}
