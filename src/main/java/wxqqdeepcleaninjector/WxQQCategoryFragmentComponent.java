/*
 * Dagger component interface whose single method fills WxQQCategoryFragment's injected members.
 */
package wxqqdeepcleaninjector;

import com.torrebex.clean3v2.ui.wxqqdeepclean.WxQQCategoryFragment;

/**
 * Member injection of WxQQCategoryFragment, written by hand where Hilt would generate it; the component that
 * builds WxQQCategoryFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface WxQQCategoryFragmentComponent {
    /**
     * Must run before the fragment reads its injected fields.
     */
    void inject(WxQQCategoryFragment wxQQCategoryFragment);
}
