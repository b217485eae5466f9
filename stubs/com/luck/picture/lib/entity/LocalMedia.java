/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): one picked media file. */
package com.luck.picture.lib.entity;

import android.text.TextUtils;

public class LocalMedia {
    private String path;
    private String realPath;
    private String cutPath;
    private String compressPath;
    private String sandboxPath;
    private boolean isCut;
    private boolean compressed;
    private long duration;
    private String mimeType;
    private long size;

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** Cropped (this stand-in has no crop screen, so isCut stays false unless a crop step sets it). */
    public boolean isCut() {
        return isCut && !TextUtils.isEmpty(cutPath);
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed && !TextUtils.isEmpty(compressPath);
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    /** The best path to read: the compressed file, else the crop, else the original. */
    public String getAvailablePath() {
        // Unlike the library, this never returns the path given to setSandboxPath; and since this
        // stub has no setCut, isCut() is always false and cutPath is never returned.
        String available = path;
        if (isCut()) {
            available = cutPath;
        }
        if (isCompressed()) {
            available = compressPath;
        }
        return available;
    }

    public long getDuration() {
        return duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Size of the original file in bytes. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
