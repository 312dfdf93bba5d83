/*
 * Event posted while installed apps are scanned and once when the scan ends. It carries the
 * progress count, the total, a finished flag and the app at the current position, and the final
 * event also holds the system and user app lists.
 */
package com.dorratia.cn3.event;

import com.dorratia.base.activity.EmptyPlaceholder;
import com.dorratia.cn3.bean.AppInfo;

import java.util.List;

public class AppListEvent extends EmptyPlaceholder {

    List<AppInfo> systemApps;
    List<AppInfo> userApps;

    public int progress;

    public int total;

    public boolean finished;

    public AppInfo currentApp;

    public AppListEvent(int progress, int total, boolean finished) {
        this.progress = progress;
        this.total = total;
        this.finished = finished;
    }

    public List<AppInfo> getSystemApps() {
        return userApps;
    }

    public void setSystemApps(List<AppInfo> userApps) {
        this.userApps = userApps;
    }

    public List<AppInfo> getUserApps() {
        return systemApps;
    }

    public void setUserApps(List<AppInfo> systemApps) {
        this.systemApps = systemApps;
    }
}
