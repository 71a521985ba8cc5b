package com.guanghe.base.utils;

import java.util.HashMap;

/**
 * Builds the request map: the given values plus, when asked, the session's uid and token that
 * login stored, and the chosen language.
 */
public class AppUtils {
    public static HashMap<String, String> setNetMap(HashMap<String, String> map, boolean withLogin) {
        HashMap<String, String> result = new HashMap<>();
        if (map != null) {
            result.putAll(map);
        }
        if (withLogin) {
            result.put("uid", SPUtils.getInstance().getString("uid"));
            result.put("token", SPUtils.getInstance().getString("token"));
        }
        result.put("lang", SPUtils.getInstance().getString("LANGUAGE", "zh_cn"));
        return result;
    }
}
