/*
 * Event that wraps a battery state bean in a public field for subscribers to read.
 */
package com.dorratia.cn3.event;

import com.dorratia.base.activity.EmptyPlaceholder;
import com.dorratia.cn3.bean.BatteryChangedBean;

public class BatteryChangedEvent extends EmptyPlaceholder {

    public BatteryChangedBean battery;

    public BatteryChangedEvent(BatteryChangedBean battery) {
        this.battery = battery;
    }
}
