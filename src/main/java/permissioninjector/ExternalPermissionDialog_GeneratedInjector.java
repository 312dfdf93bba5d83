/*
 * Declares the single call that fills the injected members of an existing
 * ExternalPermissionDialog; it creates nothing and returns nothing.
 */
package permissioninjector;

import com.torrebex.clean3v2.ui.permission.ExternalPermissionDialog;

/**
 * Member injection of ExternalPermissionDialog, written by hand where Hilt would generate it; the component that
 * builds ExternalPermissionDialog implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface ExternalPermissionDialog_GeneratedInjector {
    void inject(ExternalPermissionDialog externalPermissionDialog);
}
