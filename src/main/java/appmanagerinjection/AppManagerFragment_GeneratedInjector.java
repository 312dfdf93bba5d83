/*
 * Declares the one method through which the component fills the members that AppManagerFragment
 * marks for injection.
 */
package appmanagerinjection;

import com.torrebex.clean3v2.ui.appmanager.AppManagerFragment;

/**
 * Member injection of AppManagerFragment, written by hand where Hilt would generate it; the component that
 * builds AppManagerFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface AppManagerFragment_GeneratedInjector {
    void injectAppManagerFragment(AppManagerFragment appManagerFragment);
}
