/*
 * Declares the one method through which the component fills the members that AudioManageFragment
 * marks for injection.
 */
package audiomanageinjector;

import com.torrebex.clean3v2.ui.audiomanage.AudioManageFragment;

/**
 * Member injection of AudioManageFragment, written by hand where Hilt would generate it; the component that
 * builds AudioManageFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface AudioManageFragment_GeneratedInjector {
    void inject(AudioManageFragment audioManageFragment);
}
