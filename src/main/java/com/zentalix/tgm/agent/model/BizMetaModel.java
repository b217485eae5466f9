/*
 * Extends a fastjson JSONObject so that any key can be read, and adds one getter for the picture
 * key.
 */
package com.zentalix.tgm.agent.model;

import com.alibaba.fastjson.JSONObject;

/**
 * The bizMeta of a business message: a free JSON object whose keys depend on the message group
 * (id, merchantId, channelCode, value, imgurl, ...), read with getString / getIntValue.
 */
public class BizMetaModel extends JSONObject {

    /** Address of the message's picture ("imgurl", or "imgUrl"). */
    public String getImgurl() {
        // The lowercase key wins when both are present. The result is null when neither is.
        String url = getString("imgurl");
        return url != null ? url : getString("imgUrl");
    }
}
