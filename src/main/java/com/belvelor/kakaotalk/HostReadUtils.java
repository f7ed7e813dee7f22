/*
 * Loads, stores and deduplicates an encrypted host list. getHostList first tries the saved copies
 * on disk, one under the app cache directory and one on external storage when read permission is
 * granted. Each copy is decrypted with the singleton EncodeEngine, falling back to AESUtils with a
 * fixed key when that throws. If both copies are empty, it reads a bundled asset and decrypts it
 * the same way. readHostList re-saves whichever single copy it found, so both locations are filled
 * again, and saveHostList encrypts with the same fallback before writing a HOST_FILE_NAME file
 * inside each directory.
 */
package com.belvelor.kakaotalk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import com.belvelor.kakaotalk.http.HostBean;
import com.quarotia.encodelibrary.EncodeEngine;
import com.quarotia.encodelibrary.aes.AESUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class HostReadUtils {
    /**
     * Name of the file written inside each host directory; the leading dot hides it from default
     * Unix-style listings.
     */
    public  final static String HOST_FILE_NAME = ".HOSTS";
    /**
     * Directory, relative to the app cache directory, that holds the cached copy.
     */
    public  final static String HOST_LIST_CACHE = "hosts"+File.separator;
    /**
     * Directory, relative to the external storage root, that holds the second copy.
     */
    public  final static String HOST_LIST_SDCARD = "encodes"+File.separator+"hosts"+File.separator;



    /**
     * Prefers a disk copy that decrypts to non-empty text; otherwise uses the asset, and an empty
     * or missing asset is returned as the empty string without decryption.
     */
    public static String getHostList(Context context){
        String host = readHostList(context);
        if(!TextUtils.isEmpty(host)){
            return host;
        }
        host = readAssetHost(context);
        // If the engine path throws, the catch retries with AESUtils and the fixed key, so the
        // list can still be decoded.
        try {
            if(!TextUtils.isEmpty(host)){
                EncodeEngine engine = EncodeEngine.getsInstance();
                host = engine.decrypt(host);
            }
        }catch (Exception e){
            e.printStackTrace();
            if(!TextUtils.isEmpty(host)){
                host = AESUtils.decrypt(host,"YOUR_AES_KEY");
            }

        }
        return host;
    }
    /**
     * Writes the cache copy first, then the external copy only with write permission; the result
     * then reflects only the external write, otherwise only the cache write.
     */
    public static boolean saveHostList(String hosts,Context context){
        String enHost;
        try {
            EncodeEngine engine = EncodeEngine.getsInstance();
            enHost = engine.encrypt(hosts);
        }catch (Exception e){
            e.printStackTrace();
            // AESUtils.encrypt returns null on failure, which makes writeFiles fail inside its try
            // and return false after creating an empty file.
            enHost = AESUtils.encrypt(hosts,"YOUR_AES_KEY");
        }
        boolean cacheWritten =  writeFiles(enHost,context.getCacheDir()+File.separator+HOST_LIST_CACHE);
        if(context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")==PackageManager.PERMISSION_GRANTED){
            return writeFiles(enHost,Environment.getExternalStorageDirectory()+File.separator+HOST_LIST_SDCARD);
        }
        return cacheWritten;
    }


    /**
     * Joins the asset's lines without separators, so line breaks in the stored ciphertext are
     * dropped; a read error yields whatever was read so far.
     */
    public static String readAssetHost(Context context){
        StringBuffer hostBuffer = new StringBuffer();
        AssetManager am =  context.getAssets();
        BufferedReader br = null;
        try {
            // No charset is passed, so the platform default decodes the bytes.
            br = new BufferedReader(new InputStreamReader(am.open("tmphost.tmplis")));
            String in;
            while ((in = br.readLine()) != null) {
                hostBuffer.append(in);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(br!=null){
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return  hostBuffer.toString();
    }

    /**
     * Reconciles the two copies. If exactly one is non-empty, it is saved to both locations and
     * returned. If both are non-empty, the cache copy wins without rewriting, and if neither is,
     * the result is null. Example: the cache is empty and the external copy holds text, so that
     * text is written to the cache too and returned.
     */
    private static String  readHostList(Context context){

        String sdcardHost = null;
        String cacheHost = null;
        String cachePath = context.getCacheDir()+File.separator+HOST_LIST_CACHE;
        try {
            EncodeEngine engine = EncodeEngine.getsInstance();
            cacheHost = engine.decrypt(readFile(cachePath));
        }catch (Exception e){
            e.printStackTrace();
            cacheHost = AESUtils.decrypt(readFile(cachePath),"YOUR_AES_KEY");
        }

        // Without read permission sdcardHost stays null, which TextUtils.isEmpty treats as empty,
        // so only the cache copy can win.
        if(context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")==PackageManager.PERMISSION_GRANTED){

            // The variable first holds the directory path and is then overwritten with the
            // decrypted text.
            sdcardHost = Environment.getExternalStorageDirectory()+File.separator+HOST_LIST_SDCARD;
            try {
                EncodeEngine engine = EncodeEngine.getsInstance();
                sdcardHost = engine.decrypt(readFile(sdcardHost));
            }catch (Exception e){
                e.printStackTrace();
                sdcardHost = AESUtils.decrypt(readFile(sdcardHost),"YOUR_AES_KEY");
            }
        }


        if(!TextUtils.isEmpty(cacheHost)&&TextUtils.isEmpty(sdcardHost)){
            // Restores the external copy when write permission allows, and also rewrites the cache
            // copy with freshly encrypted text.
            saveHostList(cacheHost,context);
            return cacheHost;
        }else if(TextUtils.isEmpty(cacheHost)&&!TextUtils.isEmpty(sdcardHost)){
            saveHostList(sdcardHost,context);
            return sdcardHost;
        }else if(TextUtils.isEmpty(cacheHost)&&TextUtils.isEmpty(sdcardHost)){
            return null;
        }else{
            return cacheHost;
        }


    }


    /**
     * Creates the directory tree if absent and writes the whole string as one file, replacing
     * earlier content. It returns false if the directories cannot be made or if the write or close
     * throws.
     */
    private static boolean writeFiles(String str,String pathStr) {
        File path = new File(pathStr);
        // make sure the directory exists
        if (!path.exists()) {
            if (!path.mkdirs())
            return false;
        }
        File file = new File(path, HOST_FILE_NAME);
        try {
            // A failed createNewFile is only logged, because FileOutputStream below creates or
            // truncates the file itself.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // getBytes uses the platform default charset, matching the default-charset readers
            // used for reading.
            fos.write(str.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            if(fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }



    /**
     * Reads HOST_FILE_NAME inside the given directory and concatenates its lines without
     * separators. A missing file or read error is logged and yields the text read so far, usually
     * the empty string.
     */
    private static String readFile(String pathStr) {
        StringBuffer hostBuffer = new StringBuffer();
        String tempLine;
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {

            File file = new File(pathStr, HOST_FILE_NAME);
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            while ((tempLine = br.readLine()) != null) {
                hostBuffer.append(tempLine);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if(isr!=null){
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(br!=null){
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return hostBuffer.toString();
    }


    /**
     * Removes later entries whose zone name equals an earlier one, in place, keeping first
     * occurrences and their order. Example: zones [a, b, a, a] give [a, b], because after index 2
     * is removed, j-- rechecks index 2 where the last a shifted. A null zone name on the earlier
     * entry throws NullPointerException.
     */
    public static void hostDeduplication(List<HostBean> dataList){
        if(dataList.size()<=1){
            return;
        }
        for (int i=0;i<dataList.size();i++){
            for (int j=i+1;j<dataList.size();j++){
                if(dataList.get(i).getZoneName().equals(dataList.get(j).getZoneName())){
                    dataList.remove(j);
                    // stay on this index, the next element has shifted into it
                    j--;
                }
            }
        }
    }

}
