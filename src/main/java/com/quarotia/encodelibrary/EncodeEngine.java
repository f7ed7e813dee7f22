/*
 * Wraps a native library. A lazily created singleton holds a key fetched by native getKeys for the
 * current type and pairs it with AESUtils to encrypt and decrypt strings. It also fingerprints an
 * image from an 8x8 thumbnail through native code. encrypt, decrypt and getKey fetch the key on
 * first use, and switchKeys changes the type and refetches.
 */
package com.quarotia.encodelibrary;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.quarotia.encodelibrary.aes.AESUtils;

/**
 *提供图片指纹功能和加解密功能
 */
public class EncodeEngine {

    static {
        // The library must load before any native method runs; if it is missing, class
        // initialization fails.
        System.loadLibrary("bmpEngine");
    }

    /**
     * volatile makes double-checked locking publish a fully constructed instance to other threads.
     */
    private static volatile EncodeEngine sInstance = null;

    private EncodeEngine() {

    }

    public static EncodeEngine getsInstance(){
        if (sInstance == null) {
            synchronized (EncodeEngine.class) {
                if (sInstance == null) {
                    sInstance = new EncodeEngine();
                }
            }
        }
        return sInstance;
    }

    /**
     * Cached key for the current type; it stays null until first use and is reused until
     * switchKeys.
     */
    private String key = null;
    private int type = 0;

    public String encrypt(String content){
        if(key==null){
            key = getKeys(type);
        }
        return AESUtils.encrypt(content,key);
    }


    public String decrypt(String content){
        if(key==null){
            key = getKeys(type);
        }
        return AESUtils.decrypt(content,key);
    }

    public int getType() {
        return type;
    }

    public String distFinger(Bitmap bitmap){
        if(bitmap==null){
            return null;
        }
        // The image is scaled and center-cropped to 8x8, so the fingerprint reflects coarse
        // content rather than detail.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 8, 8);

        return bmpFinger(thumbnail);
    }



    public String getKey() {
        if(key==null){
            switchKeys(type);
        }
        return key;
    }

    public void switchKeys(int type){
        this.type = type;
        key = getKeys(type);
    }


    private native String getKeys(int type);

    private native String bmpFinger(Bitmap bitmap);

    private native void bmpGray(Bitmap bitmap);



}
