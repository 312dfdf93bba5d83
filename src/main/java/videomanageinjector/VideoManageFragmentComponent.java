/*
 * Dagger component interface whose single method fills VideoManageFragment's injected members.
 */
package videomanageinjector;

import com.torrebex.clean3v2.ui.videomanage.VideoManageFragment;

/**
 * Member injection of VideoManageFragment, written by hand where Hilt would generate it; the component that
 * builds VideoManageFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface VideoManageFragmentComponent {
    /**
     * Must run before the fragment reads its injected fields.
     */
    void inject(VideoManageFragment videoManageFragment);
}
