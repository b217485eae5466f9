package com.zentalix.tgm.agent.model;

/**
 * Reply of the system notice request: the notice to pop up, if any.
 */
public class GNoticeModel {
    private int code;
    private String msg;
    /** Null when there is no notice. */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String id;
        private String title;
        /** Text of the pop-up. */
        private String alertContent;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlertContent() {
            return alertContent;
        }

        public void setAlertContent(String alertContent) {
            this.alertContent = alertContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
