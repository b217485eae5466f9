/**
 * Stand-in for OkGo's HttpParams (OkGo 3, not served here): url/form parameters, each name with
 * its list of values. {@code put} replaces the earlier values of the name unless its optional
 * {@code isReplace} argument is given as false, in which case the value is added to them.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    /** Parameter name to its values, in the order the names were first put. */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** Copies all parameters of {@code params}, each name replacing its earlier values. */
    public void put(HttpParams params) {
        if (params != null && params.urlParamsMap != null && !params.urlParamsMap.isEmpty()) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                // Each value list is copied, so a later non-replacing add on either object leaves
                // the other's list alone; the library's HttpParams takes the source's lists with
                // putAll, so the two share them.
                urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void put(String key, String value, boolean... isReplace) {
        add(key, value, replace(isReplace));
    }

    public void put(String key, int value, boolean... isReplace) {
        add(key, String.valueOf(value), replace(isReplace));
    }

    public void put(String key, long value, boolean... isReplace) {
        add(key, String.valueOf(value), replace(isReplace));
    }

    public void put(String key, float value, boolean... isReplace) {
        add(key, String.valueOf(value), replace(isReplace));
    }

    public void put(String key, double value, boolean... isReplace) {
        add(key, String.valueOf(value), replace(isReplace));
    }

    public void put(String key, char value, boolean... isReplace) {
        add(key, String.valueOf(value), replace(isReplace));
    }

    public void put(String key, boolean value, boolean... isReplace) {
        add(key, String.valueOf(value), replace(isReplace));
    }

    private static boolean replace(boolean[] isReplace) {
        return isReplace == null || isReplace.length == 0 || isReplace[0];
    }

    private void add(String key, String value, boolean isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace) {
            values.clear();
        }
        values.add(value);
    }

    @Override
    public String toString() {
        return "HttpParams{urlParamsMap=" + urlParamsMap + '}';
    }
}
