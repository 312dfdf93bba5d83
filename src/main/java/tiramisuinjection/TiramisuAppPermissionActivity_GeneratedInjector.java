package tiramisuinjection;

import com.torrebex.clean3v2.ui.androidtpermission.TiramisuAppPermissionActivity;

/**
 * Member injection of TiramisuAppPermissionActivity, written by hand where Hilt would generate it; the component that
 * builds TiramisuAppPermissionActivity implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface TiramisuAppPermissionActivity_GeneratedInjector {
    void injectTiramisuAppPermissionActivity(TiramisuAppPermissionActivity tiramisuAppPermissionActivity);
}
