/*
 * Entry point for filling an existing HostActivity's injected members from the implementing
 * component.
 */
package hostinjector;

import com.torrebex.clean3v2.ui.host.HostActivity;

/**
 * Member injection of HostActivity, written by hand where Hilt would generate it; the component that
 * builds HostActivity implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface HostActivity_GeneratedInjector {
    void inject(HostActivity hostActivity);
}
