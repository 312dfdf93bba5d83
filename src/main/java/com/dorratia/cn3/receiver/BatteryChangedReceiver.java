/*
 * Turns battery broadcasts into a BatteryChangedBean and posts it on the default EventBus as a
 * BatteryChangedEvent. For the battery-changed action it copies voltage, health, level, scale,
 * plug type, status, technology and temperature from the intent extras, and adds readable labels
 * for health, plug type and status. For the low and okay actions it only sets isBatteryLow. An
 * event is posted for every received intent; when no branch matches the action, the bean keeps its
 * default values.
 */
package com.dorratia.cn3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.dorratia.base.util.Logger;
import com.dorratia.cn3.bean.BatteryChangedBean;
import com.dorratia.cn3.event.BatteryChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class BatteryChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        BatteryChangedBean bean = new BatteryChangedBean();
//检测电池改变的情况
        String action = intent.getAction();

        // The action must be non-null, because equalsIgnoreCase is called on it directly.
        if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
            // Every numeric extra falls back to -1 when it is absent, so -1 in the bean means the
            // intent did not carry that value.
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            bean.voltage = voltage;
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
            bean.health = health;
            String healthName = "";
            switch (health) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    Logger.debug("过冷");
                    healthName = "过冷";
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    Logger.debug("很好");
                    healthName = "很好";
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    Logger.debug("电池没有电");
                    healthName = "电池没有电";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    Logger.debug("电池过热");
                    healthName = "电池过热";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    Logger.debug("电池电压过高");
                    healthName = "电池电压过高";
                    break;
                // The unknown case has no break: it logs, then falls into case 6, so both values
                // get the same label. Any other unlisted health value leaves the label empty.
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    Logger.debug("未知错误");
                case 6:
                    healthName = "未知错误";
                    break;
                default:
                    break;
            }
            bean.healthName = healthName;
            // Level and scale are read by their raw key names. Level divided by scale gives the
            // charge fraction, for example 45 of 100 is 45%; the bean stores both numbers as they
            // are.
            int level = intent.getIntExtra("level", -1);
            Logger.debug("当前电量：" + level);
            bean.level = level;
            int scale = intent.getIntExtra("scale", -1);
            Logger.debug("最大电量：" + scale);
            bean.scale = scale;
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            bean.pluged = plugged;
            String plugedName = "";
            // Only AC and USB get a name; any other plug value, including -1 for a missing extra,
            // leaves plugedName empty.
            switch (plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:// 1：表示是交流电
                    plugedName = "AC charger";

                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:// 2：表示是usb
                    plugedName = "USB port";
                    break;
                default:
                    break;
            }
            bean.plugedName = plugedName;
            String statusName = "";
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            bean.status = status;
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    statusName = "正在充电";
                    break;
                // Discharging leaves statusName empty, so its label matches that of an unlisted
                // status; the numeric status still tells the two apart.
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    statusName = "充满";
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    statusName = "没有充电";
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:// 未知状态
                    statusName = "未知状态";
                    break;
                default:
                    break;
            }
            bean.statusName = statusName;
            // getStringExtra returns null when the extra is missing, so bean.technology can be
            // null.
            String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            bean.technology = technology;
            // The temperature is stored as the raw integer from the extra, with no unit
            // conversion.
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            bean.temperature = temperature;
        } else if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_LOW)) {// 电池电量低广播
            bean.isBatteryLow = true;
        } else if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_OKAY)) {// 电池电量恢复正常的广播
            bean.isBatteryLow = false;
        }
        // The post sits outside the branches, so subscribers get an event even for a battery-low
        // broadcast, where only isBatteryLow carries information.
        EventBus.getDefault().post(new BatteryChangedEvent(bean));
    }

}
