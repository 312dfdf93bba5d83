/*
 * Lets the app component inject fields into a DiskCleanFileListDialog it did not create: the
 * caller passes the instance and inject sets its members.
 */
package diskcleaninjector;

import com.torrebex.clean3v2.ui.diskclean.DiskCleanFileListDialog;

/**
 * Member injection of DiskCleanFileListDialog, written by hand where Hilt would generate it; the component that
 * builds DiskCleanFileListDialog implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface DiskCleanFileListDialog_GeneratedInjector {
    void inject(DiskCleanFileListDialog diskCleanFileListDialog);
}
