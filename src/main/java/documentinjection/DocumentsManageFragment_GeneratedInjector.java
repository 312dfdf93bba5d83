/*
 * Gives the app component an entry point to fill an already built DocumentsManageFragment's
 * injected members; calling it again just assigns them again.
 */
package documentinjection;

import com.torrebex.clean3v2.ui.documentmanage.DocumentsManageFragment;

/**
 * Member injection of DocumentsManageFragment, written by hand where Hilt would generate it; the component that
 * builds DocumentsManageFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface DocumentsManageFragment_GeneratedInjector {
    void injectDocumentsManageFragment(DocumentsManageFragment documentsManageFragment);
}
