/*
 * Bank card data with a bank name, card image reference and card number, all strings. Implementing
 * Serializable lets the whole object pass through Java serialization.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardModel implements Serializable {

    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankCardImg")
    private String bankCardImg;
    /**
     * Kept as a String so it retains leading zeros and a full length that a numeric type would
     * lose.
     */
    @SerializedName("bankCardNo")
    private String bankCardNo;

    public String getBankCardImg() {
        return bankCardImg;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
