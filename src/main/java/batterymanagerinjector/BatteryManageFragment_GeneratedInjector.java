/*
 * Declares the one method through which the component fills the members that BatteryManageFragment
 * marks for injection.
 */
package batterymanagerinjector;

import com.torrebex.clean3v2.ui.batterymanager.BatteryManageFragment;

/**
 * Member injection of BatteryManageFragment, written by hand where Hilt would generate it; the component that
 * builds BatteryManageFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface BatteryManageFragment_GeneratedInjector {
    void inject(BatteryManageFragment batteryManageFragment);
}
