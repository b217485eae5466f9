/*
 * Describes a bank card and its issuing bank: abbreviation, bank name, card name, card BIN, bank
 * type, province, city and logo, all mapped by field name.
 */
package com.zentalix.tgm.agent.model;

public class GBankCard {

    private String abbreviation;
    private String bank;
    /**
     * bankType is a bare int with no named values here, and an absent key leaves 0.
     */
    private int bankType;
    /**
     * Stored as text, which keeps leading zeros. For example, "0123" parsed as an int would become
     * 123.
     */
    private String cardBin;
    private String cardName;
    private String city;
    private String logo;
    private String province;

    public String getAbbreviation() {
        return this.abbreviation;
    }

    public String getBank() {
        return this.bank;
    }

    public int getBankType() {
        return this.bankType;
    }

    public String getCardBin() {
        return this.cardBin;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getCity() {
        return this.city;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getProvince() {
        return this.province;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
