/*
 * Declares the single call that fills the injected members of a ResultFragment that already
 * exists.
 */
package resultinjector;

import com.torrebex.clean3v2.ui.result.ResultFragment;

/**
 * Member injection of ResultFragment, written by hand where Hilt would generate it; the component that
 * builds ResultFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface ResultFragment_GeneratedInjector {
    void inject(ResultFragment resultFragment);
}
