/*
 * Declares the one method through which the component fills the members that AppListFragment marks
 * for injection.
 */
package appmanagerinjection;

import com.torrebex.clean3v2.ui.appmanager.AppListFragment;

/**
 * Member injection of AppListFragment, written by hand where Hilt would generate it; the component that
 * builds AppListFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface AppListFragment_GeneratedInjector {
    void injectAppListFragment(AppListFragment appListFragment);
}
