/*
 * Maps a region name to a romanized code by searching a fixed table of "code:name" pairs, and
 * returns "Shanghai" when the name is empty or nothing matches.
 */
package com.belvelor.kakaotalk.http;

import android.text.TextUtils;

public class HostUtils {
    /**
     * Each entry is split on its colon into the code and the name; first match wins, so entry
     * order matters.
     */
    private static String[] citys = new String[]{
            "Beijing:北京","Shanghai:上海","Tianjin:天津",
            "Chongqing:重庆","Anhui:安徽","Fujian:福建",
            "Guangdong:广东","Guangxi:广西","Guizhou:贵州",
            "Gansu:甘肃","Hainan:海南","Hebei:河北",
            "Henan:河南","Hubei:湖北","Hunan:湖南",
            "Jilin:吉林","Jiangsu:江苏","Jiangxi:江西",
            "Liaoning:辽宁","Neimenggu:内蒙古","Ningxia:宁夏",
            "Shanxi:山西","Shandong:山东","Sichuan:四川",
            "Yunnan:云南","Zhejiang:浙江"};

    public static String getCity(String name) {
        if (TextUtils.isEmpty(name)) {
            return "Shanghai";// 默认是 上海
        }
        for (String city : citys) {
            String code = city.split(":")[0];
            // A containment test, so a longer name that includes a table name still matches its
            // code.
            if (name.contains(city.split(":")[1])) {
                return code;
            }
        }
        return "Shanghai";// 默认是 上海
    }
}
