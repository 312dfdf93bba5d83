/*
 * Dagger component interface whose single method fills WxQQCleanFragment's injected members.
 */
package wxqqcleaninjector;

import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanFragment;

/**
 * Member injection of WxQQCleanFragment, written by hand where Hilt would generate it; the component that
 * builds WxQQCleanFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface WxQQCleanFragmentComponent {
    /**
     * Must run before the fragment reads its injected fields.
     */
    void inject(WxQQCleanFragment wxQQCleanFragment);
}
