/*
 * Mutable, Serializable description of one file: its path, display and original names, suffix,
 * last-update time and size. It also has a public selected flag that callers toggle directly.
 * PhotoManagerListBean extends it.
 */
package com.dorratia.cn3.bean;

import java.io.Serializable;

public class FileBean implements Serializable {

    private String filePath;

    private String name;

    private String originName;

    private String suffix;

    /**
     * Boxed Long, so it stays null until set, unlike fileSize, which defaults to 0. Unboxing it
     * before it is set throws NullPointerException.
     */
    private Long updateDate;

    private long fileSize;

    /**
     * Starts false for every new instance.
     */
    public boolean selected = false;


    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getName() {
        return name;
    }

    public String getOriginName() {
        return originName;
    }

    public String getSuffix() {
        return suffix;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }
}
