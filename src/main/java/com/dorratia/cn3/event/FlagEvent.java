/*
 * Event holding one boolean flag, which either constructor sets and getFlag reads.
 */
package com.dorratia.cn3.event;

public class FlagEvent {
    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public FlagEvent(boolean flag, boolean extra) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

}
