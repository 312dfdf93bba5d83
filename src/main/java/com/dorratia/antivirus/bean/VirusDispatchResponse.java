/*
 * Plain mutable holder for a nested response: the outer object carries a code, a message and a
 * DataBean, DataBean carries one MultienginesBean, and that holds the scan figures. No constructor
 * sets anything, so until setters run, objects are null, ints 0 and the boolean false; readers
 * must null-check getData() and getMultiengines() before walking down.
 */
package com.dorratia.antivirus.bean;

public class VirusDispatchResponse {

    private DataBean data;

    /**
     * Stays 0 unless set; nothing here interprets particular codes.
     */
    private int response_code;

    private String verbose_msg;

    public DataBean getData() {
        return data;
    }

    public int getResponse_code() {
        return response_code;
    }

    public String getVerbose_msg() {
        return verbose_msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public void setVerbose_msg(String verbose_msg) {
        this.verbose_msg = verbose_msg;
    }

    /**
     * Static nested, so it can be created without an outer VirusDispatchResponse instance.
     */
    public static class DataBean {
        private MultienginesBean multiengines;

        public MultienginesBean getMultiengines() {
            return multiengines;
        }

        public void setMultiengines(MultienginesBean multiengines) {
            this.multiengines = multiengines;
        }

        public static class MultienginesBean {
            /**
             * The getter is named isIs_white because the boolean field name is used as it stands.
             */
            private boolean is_white;
            /**
             * A free string; no allowed values are enforced.
             */
            private String threat_level;
            // 检测出来的病毒家族
            private String malware_family;
            // 检测出来的病毒类别
            private String malware_type;

            /**
             * 检测结果数字咯
             */
            private int positives;
            /**
             * Kept as an unparsed string; no date format is checked.
             */
            private String scan_date;
            /**
             * No check ties positives to total or total2, so positives larger than total is
             * accepted as given.
             */
            private int total;
            /**
             * Separate from total; neither is derived from the other here.
             */
            private int total2;
            public String getMalware_family() {
                return malware_family;
            }

            public String getMalware_type() {
                return malware_type;
            }

            public int getPositives() {
                return positives;
            }

            public String getScan_date() {
                return scan_date;
            }

            public String getThreat_level() {
                return threat_level;
            }

            public int getTotal() {
                return total;
            }

            public int getTotal2() {
                return total2;
            }

            public boolean isIs_white() {
                return is_white;
            }

            public void setIs_white(boolean is_white) {
                this.is_white = is_white;
            }

            public void setMalware_family(String malware_family) {
                this.malware_family = malware_family;
            }

            public void setMalware_type(String malware_type) {
                this.malware_type = malware_type;
            }

            public void setPositives(int positives) {
                this.positives = positives;
            }

            public void setScan_date(String scan_date) {
                this.scan_date = scan_date;
            }

            public void setThreat_level(String threat_level) {
                this.threat_level = threat_level;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setTotal2(int total2) {
                this.total2 = total2;
            }
        }
    }
}
