/*
 * Mutable record of one app's details: icon, display name, package name, version, file path,
 * location and ownership flags, sizes and uid. Callers fill it in through setters, and it extends
 * SerializableStub. getPkgSizeStr is the only method that computes anything: it turns the stored
 * package size into text through FileSizeFormatter.
 */
package com.dorratia.cn3.bean;

import android.graphics.drawable.Drawable;

import com.dorratia.base.activity.SerializableStub;
import com.dorratia.cleaner.util.FileSizeFormatter;

import java.util.ArrayList;
import java.util.List;

public class AppInfo extends SerializableStub {

    private Drawable appIcon;
    private String appName;
    private String packName;
    private String version;
    private String filePath;

    private boolean inRom;
    private boolean userApp;
    /**
     * Starts at 0, so getPkgSizeStr formats 0 until setPkgSize is called.
     */
    private long pkgSize;
    private int uid;
    /**
     * codeSize, cacheSize, dataSize and dataDir are package-private, so classes in this package
     * can write them directly as well as through the setters.
     */
    long codeSize;
    long cacheSize;
    long dataSize;
    String dataDir;
    /**
     * fileName, classList and isInstall are public and have no accessors. classList starts as an
     * empty ArrayList, so it can be appended to without a null check unless a caller replaces it.
     */
    public String fileName;
    public List<String> classList = new ArrayList<>();

    public boolean isInstall;


    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public String getDataDir() {
        return dataDir;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public long getDataSize() {
        return dataSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    /**
     * 格式化 大小
     */
    public String getPkgSizeStr() {
        // Formats on every call instead of caching, so the text always follows the latest
        // setPkgSize value.
        return FileSizeFormatter.formatSize(pkgSize);
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isInRom() {
        return inRom;
    }

    public void setInRom(boolean inRom) {
        this.inRom = inRom;
    }

    public boolean isUserApp() {
        return userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
