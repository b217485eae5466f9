/** Stand-in for Glide 4's Key (not served here): something that contributes to a cache key. */
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface Key {
    String STRING_CHARSET_NAME = "UTF-8";
    Charset CHARSET = StandardCharsets.UTF_8;

    /** Adds this key's identity to a cache-key digest. */
    void updateDiskCacheKey(MessageDigest messageDigest);
}
