/*
 * A plain holder for one file row, mixing reply fields with progress, which is set on the device.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One downloadable file in the data download list. The local copy is named ID + "." + suffix.
 */
public class ProFileDownLoadBean {

    private String ID;
    private String name;
    /**
     * downloadTimes and fileSize are text, so any count or size shown uses them exactly as
     * received.
     */
    private String downloadTimes;
    private String fileSize;
    /**
     * Expected without a leading dot, since a dot is added in between: ID "12" with suffix "pdf"
     * names the local copy "12.pdf".
     */
    private String suffix;
    /**
     * Set locally to "100%" when the download has finished.
     */
    private String progress;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDownloadTimes() {
        return downloadTimes;
    }

    public void setDownloadTimes(String downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
