package com.dorratia.cn3.bean;

import android.graphics.Bitmap;

/**
 * One audio file of the media store, as MediaUtil.getAudioList fills it.
 */
public class AudioBean {
    private String fileName;
    private String title;
    private int duration;
    private String singer;
    private String album;
    private String year;
    private String type;
    private long size;
    private String fileUrl;
    private long modifyDate;
    private Bitmap thumbnail;

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public void setTitle(String title) { this.title = title; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setSinger(String singer) { this.singer = singer; }
    public void setAlbum(String album) { this.album = album; }
    public void setYear(String year) { this.year = year; }
    public void setType(String type) { this.type = type; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public void setModifyDate(long modifyDate) { this.modifyDate = modifyDate; }
    public void setThumbnail(Bitmap thumbnail) { this.thumbnail = thumbnail; }
}
