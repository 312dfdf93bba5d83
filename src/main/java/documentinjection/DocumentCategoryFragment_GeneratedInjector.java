/*
 * A component implementing this sets the injected fields of a DocumentCategoryFragment passed to
 * it; member injection creates nothing, so the fragment must already exist.
 */
package documentinjection;

import com.torrebex.clean3v2.ui.documentmanage.DocumentCategoryFragment;

/**
 * Member injection of DocumentCategoryFragment, written by hand where Hilt would generate it; the component that
 * builds DocumentCategoryFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface DocumentCategoryFragment_GeneratedInjector {
    void injectDocumentCategoryFragment(DocumentCategoryFragment documentCategoryFragment);
}
