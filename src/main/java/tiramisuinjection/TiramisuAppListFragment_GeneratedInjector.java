package tiramisuinjection;

import com.torrebex.clean3v2.ui.androidtpermission.TiramisuAppListFragment;

/**
 * Member injection of TiramisuAppListFragment, written by hand where Hilt would generate it; the component that
 * builds TiramisuAppListFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface TiramisuAppListFragment_GeneratedInjector {
    void injectTiramisuAppListFragment(TiramisuAppListFragment tiramisuAppListFragment);
}
