/*
 * Dagger component interface whose single method fills WxQQDeepCleanFragment's injected members.
 */
package wxqqdeepcleaninjector;

import com.torrebex.clean3v2.ui.wxqqdeepclean.WxQQDeepCleanFragment;

/**
 * Member injection of WxQQDeepCleanFragment, written by hand where Hilt would generate it; the component that
 * builds WxQQDeepCleanFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface WxQQDeepCleanFragmentComponent {
    /**
     * Must run before the fragment reads its injected fields.
     */
    void inject(WxQQDeepCleanFragment wxQQDeepCleanFragment);
}
