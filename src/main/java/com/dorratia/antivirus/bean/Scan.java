/*
 * Mutable pair of platform and result strings with getters, setters and toString; new Scan("a",
 * "b").toString() gives Scan{platform='a', result='b'}, and a null field prints as null.
 */
package com.dorratia.antivirus.bean;

public class Scan {

    private String platform;
    private String result;

    public Scan(String platform, String result) {
        this.platform = platform;
        this.result = result;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResult() {
        return result;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "Scan{" +
                "platform='" + platform + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
