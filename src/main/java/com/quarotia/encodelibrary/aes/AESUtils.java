/*
 * Static AES/ECB/PKCS5 helper: encrypt logs failures and returns null, while decrypt lets handler
 * exceptions reach the caller.
 */
package com.quarotia.encodelibrary.aes;

public class AESUtils {
    static AesEncryptHandleImpl aesEncrypt = new AesEncryptHandleImpl(EncryptConstants.ALGORITHM_AES_ECB_PKCS5);
    public static String encrypt(String data,String key) {
        try {
           return aesEncrypt.encrypt(data, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static  String decrypt(String data,String key){
       return aesEncrypt.decrypt(data,key);
    }
}
