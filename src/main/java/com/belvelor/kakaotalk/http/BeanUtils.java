/*
 * Turns JSON text into beans: one object becomes a HostCityBean, and an array of objects becomes a
 * list of HostBean. Keys that are absent read as empty strings through optString, and a
 * JSONException is printed rather than thrown.
 */
package com.belvelor.kakaotalk.http;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeanUtils {

    public static HostCityBean resolveHostBean(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Stays null unless the JSONObject parse succeeds, so callers get null both for empty
        // input and for malformed JSON.
        HostCityBean bean = null;

        try {
            JSONObject object = new JSONObject(json);
            bean = new HostCityBean();
            bean.setStatus(object.optString("status"));
            bean.setCountry(object.optString("country"));
            bean.setCountryCode(object.optString("countryCode"));
            bean.setRegion(object.optString("region"));
            bean.setRegionName(object.optString("regionName"));
            bean.setCity(object.optString("city"));
            bean.setQuery(object.optString("query"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bean;
    }
    public static List<HostBean> resolveHostList(String json) {
        // Always returned, even on failure; if element 1 of two is not an object, the loop stops
        // there and the list keeps the first bean.
        List<HostBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                HostBean bean = new HostBean();
                bean.setId(jsonObject.optString("id"));
                bean.setZoneName(jsonObject.optString("zoneName"));
                bean.setPath(jsonObject.optString("path"));
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
