/** Stand-in for OkGo's HttpHeaders (OkGo 3, not served here): an ordered set of request headers. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    /** Header name to value, in the order they were first put. */
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    /** Sets a header, replacing an earlier value; a null key or value is ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    /** Copies all headers of {@code headers} into this one. */
    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null && !headers.headersMap.isEmpty()) {
            headersMap.putAll(headers.headersMap);
        }
    }

    @Override
    public String toString() {
        return "HttpHeaders{headersMap=" + headersMap + '}';
    }
}
