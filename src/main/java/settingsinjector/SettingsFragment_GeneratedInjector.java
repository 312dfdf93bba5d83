/*
 * Declares the single call that fills the injected members of a SettingsFragment that already
 * exists; it creates nothing.
 */
package settingsinjector;

import com.torrebex.clean3v2.ui.settings.SettingsFragment;

/**
 * Member injection of SettingsFragment, written by hand where Hilt would generate it; the component that
 * builds SettingsFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface SettingsFragment_GeneratedInjector {
    void inject(SettingsFragment settingsFragment);
}
