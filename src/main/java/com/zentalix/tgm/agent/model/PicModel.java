/*
 * Pairs a local path with a cloud path for one picture and keeps a saved flag that callers toggle;
 * the class itself never changes the flag.
 */
package com.zentalix.tgm.agent.model;

public class PicModel {
    private String localityPath;
    private String cloudPath;
    private boolean isSaved;

    /**
     * isSaved is not assigned here, so every new instance starts as false.
     */
    public PicModel(String localityPath, String cloudPath) {
        this.localityPath = localityPath;
        this.cloudPath = cloudPath;
    }

    public String getCloudPath() {
        return cloudPath;
    }

    public String getLocalityPath() {
        return localityPath;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setCloudPath(String cloudPath) {
        this.cloudPath = cloudPath;
    }

    public void setLocalityPath(String localityPath) {
        this.localityPath = localityPath;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }
}
