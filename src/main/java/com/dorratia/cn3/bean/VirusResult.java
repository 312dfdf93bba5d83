/*
 * Holds a response made of a status flag, a message and a list of per-resource check results, each
 * with a resource string, a result string and a malicious flag. Gson fills the list from the JSON
 * key data through the annotation, and the other fields map by their own names. The outer toString
 * prints the list through each CheckResult's toString.
 */
package com.dorratia.cn3.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VirusResult {
    private String msg;
    /**
     * Without this annotation Gson would look for the key results, so renaming the field keeps the
     * mapping but changing the string breaks it.
     */
    @SerializedName("data")
    private List<CheckResult> results;
    private boolean status;

    public static class CheckResult {
        private boolean malicious;
        private String resource;
        private String result;

        public CheckResult() {
        }

        public String getResource() {
            return this.resource;
        }

        public String getResult() {
            return this.result;
        }

        public boolean isMalicious() {
            return this.malicious;
        }

        public void setMalicious(boolean malicious) {
            this.malicious = malicious;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * Quotes resource but not result, so null prints as 'null' for resource and as a bare null
         * for result.
         */
        public String toString() {
            return "CheckResult{resource='" + this.resource + '\'' + ", malicious=" + this.malicious + ", result=" + this.result + '}';
        }
    }

    public VirusResult() {
    }

    public String getMsg() {
        return this.msg;
    }

    public List<CheckResult> getResults() {
        return this.results;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResults(List<CheckResult> results) {
        this.results = results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String toString() {
        return "VirusResult{status=" + this.status + ", msg='" + this.msg + '\'' + ", results=" + this.results + '}';
    }
}
