/** Stand-in for OkGo's CacheMode (OkGo 3, not served here): how a request uses the response cache. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Never cache. */
    NO_CACHE,
    /** Follow the HTTP cache headers. */
    DEFAULT,
    /** Request first; read the cache only when the request fails. */
    REQUEST_FAILED_READ_CACHE,
    /** Use the cache when there is one, otherwise request. */
    IF_NONE_CACHE_REQUEST,
    /** Answer from the cache first, then request. */
    FIRST_CACHE_THEN_REQUEST
}
