package com.nortaro.commonlib.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Joins two sleep detail arrays ([{"stage": minutes}, ...]); a positive gap in minutes goes
     * between them as an awake entry {"4": gap}.
     */
    public static String joinJSONArray(int gap, JSONArray first, JSONArray second) {
        JSONArray out = new JSONArray();
        try {
            for (int i = 0; i < first.length(); i++) {
                out.put(first.get(i));
            }
            if (gap > 0) {
                out.put(new JSONObject().put("4", gap));
            }
            for (int i = 0; i < second.length(); i++) {
                out.put(second.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out.toString();
    }
}
