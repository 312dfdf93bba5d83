/*
 * Plain data holder pairing one URL string with a list of entries, each entry carrying display
 * text, an icon reference, a pack string, a resource id and two flags. Fields are read and written
 * only through getters and setters, with no checks or defaults beyond Java's, so a fresh object
 * has a null URL and a null list.
 */
package com.dorratia.cn3.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告bean
 */

public class AdInsideBean {

    private String ad_inside_url;

    /**
     * Stays null until setData is called, so callers iterating it must check for null first.
     */
    private List<AdInsideData> data;

    public String getAd_inside_url() {
        return ad_inside_url;
    }

    public List<AdInsideData> getData() {
        return data;
    }

    public void setAd_inside_url(String ad_inside_url) {
        this.ad_inside_url = ad_inside_url;
    }

    public void setData(List<AdInsideData> data) {
        this.data = data;
    }

    /**
     * Only this nested type implements Serializable; the outer bean does not.
     */
    public static class AdInsideData implements Serializable {


        private String title;
        private String content;
        private String pack;
        private String icon;
        /**
         * Declared as Object, so its runtime type is whatever setBig_icon was given and readers
         * must check or cast it.
         */
        private Object big_icon;
        /**
         * Both flags default to false until their setters are called.
         */
        private boolean interval;
        private boolean nativeAd;
        /**
         * Defaults to 0 when never set.
         */
        private int resId;


        public Object getBig_icon() {
            return big_icon;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getPack() {
            return pack;
        }

        public int getResId() {
            return resId;
        }

        public String getTitle() {
            return title;
        }

        public boolean isInterval() {
            return interval;
        }

        public boolean isNativeAd() {
            return nativeAd;
        }


        public void setBig_icon(Object big_icon) {
            this.big_icon = big_icon;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInterval(boolean interval) {
            this.interval = interval;
        }

        public void setNativeAd(boolean nativeAd) {
            this.nativeAd = nativeAd;
        }

        public void setPack(String pack) {
            this.pack = pack;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
