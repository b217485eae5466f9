/*
 * Holds one JSON object with three keys that Gson maps through @SerializedName: a numeric merchant
 * type, a count for it and its name.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class DirectStaticModel {
    @SerializedName("merchantType")
    private int merchantType;
    /**
     * Taken as given from the JSON and not computed from any list; a missing key leaves it 0.
     */
    @SerializedName("merchantTypeCount")
    private int merchantTypeCount;
    @SerializedName("merchantTypeName")
    private String merchantTypeName;

    public int getMerchantType() {
        return merchantType;
    }

    public int getMerchantTypeCount() {
        return merchantTypeCount;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setMerchantTypeCount(int merchantTypeCount) {
        this.merchantTypeCount = merchantTypeCount;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }
}
