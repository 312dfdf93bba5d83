/*
 * Entry point through which the implementing component sets the injected members of a
 * DirectoryChooseDialog instance handed to it.
 */
package fileinjection;

import com.torrebex.clean3v2.ui.filemanager.DirectoryChooseDialog;

/**
 * Member injection of DirectoryChooseDialog, written by hand where Hilt would generate it; the component that
 * builds DirectoryChooseDialog implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface DirectoryChooseDialog_GeneratedInjector {
    void injectDirectoryChooseDialog(DirectoryChooseDialog directoryChooseDialog);
}
