package com.dorratia.cn3.bean;

/**
 * One tool cell of the Tools tab: icon resource, label, and the id its click is dispatched on.
 */
public class FrequentToolBean {

    private final int resId;
    private final String title;
    private final int id;

    public FrequentToolBean(int resId, String title, int id) {
        this.resId = resId;
        this.title = title;
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
