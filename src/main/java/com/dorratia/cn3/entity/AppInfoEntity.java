/*
 * Describes one app or package file record: its name, package, version, size figures, uid, data
 * directory, and install and lock flags. It is the row type that AppInfoEntityDao writes to and
 * reads from the APP_INFO_ENTITY table. The full constructor takes its values in the same order as
 * the table's columns, and AppInfoEntityDao.readEntity relies on that order when it builds an
 * entity from a cursor. The no-argument constructor leaves references null and numbers zero, ready
 * to be filled through setters as the other readEntity overload does. The icon is not stored;
 * getIconDrawable looks it up from the package name on each call.
 */
package com.dorratia.cn3.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorratia.cleaner.util.SystemInfoUtil;

public class AppInfoEntity {
    /**
     * Null until the entity is inserted. AppInfoEntityDao.updateKeyAfterInsert then sets it to the
     * new row id, and a non-null value is what hasKey checks.
     */
    private Long id;
    private String appName;
    private String packName;
    private String version;
    private long pkgSize;
    private int uid;
    /**
     * These three sizes and dataDir are package-private rather than private, so other classes in
     * this package can read and write them without going through the getters.
     */
    long cacheSize;
    long codeSize;
    long dataSize;
    String dataDir;
    /**
     * Public as well as exposed through a getter and setter, so code that writes the field
     * directly skips the accessors.
     */
    public boolean isInstall;
    public String fileName;
    private boolean inRom;
    private boolean userApp;
    private boolean isLocked;
    private boolean isSetLock;
    private long lockTime;

    /**
     * The argument order must stay aligned with AppInfoEntityDao.readEntity, which passes cursor
     * columns 0 to 16 by position. Swapping two parameters of the same type would still compile
     * but would silently mix up their values.
     */
    public AppInfoEntity(Long id, String appName, String packName, String version, long pkgSize, int uid,
            long cacheSize, long codeSize, long dataSize, String dataDir, boolean isInstall, String fileName,
            boolean inRom, boolean userApp, boolean isLocked, boolean isSetLock, long lockTime) {
        this.id = id;
        this.appName = appName;
        this.packName = packName;
        this.version = version;
        this.pkgSize = pkgSize;
        this.uid = uid;
        this.cacheSize = cacheSize;
        this.codeSize = codeSize;
        this.dataSize = dataSize;
        this.dataDir = dataDir;
        this.isInstall = isInstall;
        this.fileName = fileName;
        this.inRom = inRom;
        this.userApp = userApp;
        this.isLocked = isLocked;
        this.isSetLock = isSetLock;
        this.lockTime = lockTime;
    }

    public AppInfoEntity() {
    }

    public String getAppName() {
        return this.appName;
    }

    public long getCacheSize() {
        return this.cacheSize;
    }

    public long getCodeSize() {
        return this.codeSize;
    }

    public String getDataDir() {
        return this.dataDir;
    }

    public long getDataSize() {
        return this.dataSize;
    }

    public String getFileName() {
        return this.fileName;
    }

    /**
     * Resolves the icon from packName on every call instead of caching it, which is why a Context
     * is needed each time.
     */
    public Drawable getIconDrawable(Context context) {
        return SystemInfoUtil.getAppIcon(context, this.packName);
    }

    public Long getId() {
        return this.id;
    }

    public boolean getInRom() {
        return this.inRom;
    }

    public boolean getIsInstall() {
        return this.isInstall;
    }

    public boolean getIsLocked() {
        return this.isLocked;
    }

    public boolean getIsSetLock() {
        return this.isSetLock;
    }

    public long getLockTime() {
        return this.lockTime;
    }

    public String getPackName() {
        return this.packName;
    }

    public long getPkgSize() {
        return this.pkgSize;
    }

    public int getUid() {
        return this.uid;
    }

    public boolean getUserApp() {
        return this.userApp;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInRom(boolean inRom) {
        this.inRom = inRom;
    }

    public void setIsInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setIsSetLock(boolean isSetLock) {
        this.isSetLock = isSetLock;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
