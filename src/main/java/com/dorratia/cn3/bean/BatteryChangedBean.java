package com.dorratia.cn3.bean;

import com.dorratia.base.activity.SerializableStub;

/**
 * Mirrors battery broadcast extras; the name fields carry readable text for the matching integer
 * codes.
 */
public class BatteryChangedBean extends SerializableStub {
    //当前电池电量
    public int level;
    //当前的外部电源是否连接到了设备(0 未连接 1 AC充电 2 USB充电 4 无线充电)
    public int pluged;
    public String plugedName;
    //电量最大值
    public int scale;
    //电池温度
    public int temperature;
    //当前电池的健康状况
    public int health;
    public String healthName;
    //描述当前电池的电池技术
    public String technology;
    //电池电压
    public int voltage;
    //当前电池的整体状况
    public int status;
    public String statusName;

    /**
     * Defaults to false until set.
     */
    public boolean isBatteryLow;

}
