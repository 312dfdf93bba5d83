/*
 * Member-injection entry for MainFragment: the implementing component fills an existing fragment's
 * injected fields.
 */
package maininjector;

import com.torrebex.clean3v2.ui.main.MainFragment;

/**
 * Member injection of MainFragment, written by hand where Hilt would generate it; the component that
 * builds MainFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface MainFragment_GeneratedInjector {
    void inject(MainFragment mainFragment);
}
