/*
 * Holds a response envelope of a numeric code, a message and one theme payload whose fields are
 * all Strings: agent-side and merchant-side color values plus a theme id and name.
 */
package com.zentalix.tgm.agent.model;

/**
 * Unlike GTemplateModel, this class does not implement Serializable, so Java serialization of it,
 * or of any object holding it, fails with NotSerializableException.
 */
public class GThemModel {
    /**
     * Primitive int, so an unset code reads as 0, the same as an explicit 0.
     */
    private int code;
    /**
     * Null until set; callers must check it before reading theme fields.
     */
    private DataDTO data;
    private String msg;

    public int getCode() {
        return this.code;
    }

    public DataDTO getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Color values are kept as raw Strings; nothing here parses or validates them, so a caller
     * converting them to colors must handle null and malformed text.
     */
    public static class DataDTO {
        private String agentAuxiliaryColor;
        private String agentThemeColor;
        private String id;
        private String merBackgroundColor;
        private String merMainTone;
        private String merSubTone;
        private String themeName;

        public String getAgentAuxiliaryColor() {
            return this.agentAuxiliaryColor;
        }

        public String getAgentThemeColor() {
            return this.agentThemeColor;
        }

        public String getId() {
            return this.id;
        }

        public String getMerBackgroundColor() {
            return this.merBackgroundColor;
        }

        public String getMerMainTone() {
            return this.merMainTone;
        }

        public String getMerSubTone() {
            return this.merSubTone;
        }

        public String getThemeName() {
            return this.themeName;
        }

        public void setAgentAuxiliaryColor(String agentAuxiliaryColor) {
            this.agentAuxiliaryColor = agentAuxiliaryColor;
        }

        public void setAgentThemeColor(String agentThemeColor) {
            this.agentThemeColor = agentThemeColor;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerBackgroundColor(String merBackgroundColor) {
            this.merBackgroundColor = merBackgroundColor;
        }

        public void setMerMainTone(String merMainTone) {
            this.merMainTone = merMainTone;
        }

        public void setMerSubTone(String merSubTone) {
            this.merSubTone = merSubTone;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }
    }
}
