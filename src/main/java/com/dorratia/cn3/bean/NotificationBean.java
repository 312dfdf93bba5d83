/*
 * Mutable value holding a content string, a title and a post time, with a toString that lists all
 * three.
 */
package com.dorratia.cn3.bean;

/**
 * 信息实体
 */

public class NotificationBean {

    /**
     * The no-argument constructor leaves content and title as empty strings and postTime as 0. The
     * three-argument constructor stores whatever it is given, null included.
     */
    private String content = "";
    private String title = "";
    private long postTime = 0;


    public NotificationBean() {
    }

    public NotificationBean(String content, String title, long postTime) {
        this.content = content;
        this.title = title;
        this.postTime = postTime;
    }

    public String getContent() {
        return content;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // For content "a", title "b" and postTime 5, this yields NotificationBean{content='a',
        // title='b', postTime=5}.
        return "NotificationBean{" +
                "content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", postTime=" + postTime +
                '}';
    }
}
