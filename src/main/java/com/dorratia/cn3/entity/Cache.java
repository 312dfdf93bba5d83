/*
 * Plain holder for a cache entry record, with no logic of its own. It has two nullable Long ids;
 * package name, apk name, type and path as strings; and two int fields, each with a getter and
 * setter.
 */
package com.dorratia.cn3.entity;

public class Cache{

    /**
     * cacheId and id are separate boxed Long fields. Either can be null, and nothing here links
     * one to the other or checks one against the other.
     */
    private Long cacheId;

    private Long id;
    private String pkgname;
    private String apkname;
    private String type;
    private String path;

    /**
     * These are primitive ints, so with the no-argument constructor they start at 0 while every
     * other field starts as null.
     */
    private int advice;
    private int reg;

    public Cache(Long cacheId, Long id, String pkgname, String apkname,
            String type, String path, int advice, int reg) {
        this.cacheId = cacheId;
        this.id = id;
        this.pkgname = pkgname;
        this.apkname = apkname;
        this.type = type;
        this.path = path;
        this.advice = advice;
        this.reg = reg;
    }

    public Cache() {
    }

    public int getAdvice() {
        return advice;
    }

    public String getApkname() {
        return apkname;
    }

    public Long getCacheId() {
        return cacheId;
    }

    public Long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getPkgname() {
        return pkgname;
    }

    public int getReg() {
        return reg;
    }

    public String getType() {
        return type;
    }

    public void setAdvice(int advice) {
        this.advice = advice;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public void setCacheId(Long cacheId) {
        this.cacheId = cacheId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public void setReg(int reg) {
        this.reg = reg;
    }

    public void setType(String type) {
        this.type = type;
    }


}
