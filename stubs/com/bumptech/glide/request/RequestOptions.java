/** Stand-in for Glide 4's RequestOptions (not served here): a reusable set of request settings. */
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public RequestOptions() {
    }
}
