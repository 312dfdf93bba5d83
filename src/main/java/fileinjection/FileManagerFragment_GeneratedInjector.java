/*
 * Member-injection entry point for FileManagerFragment: the component receives an existing
 * fragment and assigns its injected fields.
 */
package fileinjection;

import com.torrebex.clean3v2.ui.filemanager.FileManagerFragment;

/**
 * Member injection of FileManagerFragment, written by hand where Hilt would generate it; the component that
 * builds FileManagerFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface FileManagerFragment_GeneratedInjector {
    void injectFileManagerFragment(FileManagerFragment fileManagerFragment);
}
