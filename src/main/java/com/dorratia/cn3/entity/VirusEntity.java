/*
 * Holds one row of the VIRUS_ENTITY table, field for field, for VirusEntityDao to fill and read.
 * getAppDrawable adds an icon lookup for the stored package name through SystemInfoUtil.
 */
package com.dorratia.cn3.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorratia.cleaner.util.SystemInfoUtil;

/**
 * Entity mapped to table "VIRUS_ENTITY".
 */
public class VirusEntity {

    /**
     * Null until the row is inserted; VirusEntityDao.updateKeyAfterInsert then sets it to the
     * SQLite row id.
     */
    private Long id;
    private String apkSource;
    private String apkShaHash;
    /**
     * Stored as 1 or 0 in IS_VIRUS, just as hasUploadShaHash is stored in HAS_UPLOAD_SHA_HASH.
     */
    private boolean isVirus;
    private String result;
    private String pkgName;
    private String appName;
    private boolean hasUploadShaHash;

    public VirusEntity() {
    }

    /**
     * Parameter order matches the VIRUS_ENTITY column order, which VirusEntityDao.readEntity
     * relies on when it passes cursor columns offset + 0 to offset + 7 straight in.
     */
    public VirusEntity(Long id, String apkSource, String apkShaHash, boolean isVirus, String result, String pkgName, String appName, boolean hasUploadShaHash) {
        this.id = id;
        this.apkSource = apkSource;
        this.apkShaHash = apkShaHash;
        this.isVirus = isVirus;
        this.result = result;
        this.pkgName = pkgName;
        this.appName = appName;
        this.hasUploadShaHash = hasUploadShaHash;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApkSource() {
        return apkSource;
    }

    public void setApkSource(String apkSource) {
        this.apkSource = apkSource;
    }

    public String getApkShaHash() {
        return apkShaHash;
    }

    public void setApkShaHash(String apkShaHash) {
        this.apkShaHash = apkShaHash;
    }

    public boolean getIsVirus() {
        return isVirus;
    }

    public void setIsVirus(boolean isVirus) {
        this.isVirus = isVirus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean getHasUploadShaHash() {
        return hasUploadShaHash;
    }

    public void setHasUploadShaHash(boolean hasUploadShaHash) {
        this.hasUploadShaHash = hasUploadShaHash;
    }

    /**
     * Looks the icon up by pkgName on every call; nothing is cached here, and the result is
     * whatever SystemInfoUtil.getAppIcon returns for that name.
     */
    public Drawable getAppDrawable(Context context) {
        return SystemInfoUtil.getAppIcon(context, pkgName);
    }

}
