package com.zentalix.tgm.agent.model;

/**
 * A kind of licence a merchant can present for an enterprise sub-type.
 */
public class GIndustryTypeModel {
    /** Code, for example ELSE_CTF for other certificates. */
    private String industryType;
    private String industryTypeName;
    private String industryDesc;
    /** Address of a sample picture. */
    private String industryTypeDemoPic;

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getIndustryTypeName() {
        return industryTypeName;
    }

    public void setIndustryTypeName(String industryTypeName) {
        this.industryTypeName = industryTypeName;
    }

    public String getIndustryDesc() {
        return industryDesc;
    }

    public void setIndustryDesc(String industryDesc) {
        this.industryDesc = industryDesc;
    }

    public String getIndustryTypeDemoPic() {
        return industryTypeDemoPic;
    }

    public void setIndustryTypeDemoPic(String industryTypeDemoPic) {
        this.industryTypeDemoPic = industryTypeDemoPic;
    }
}
