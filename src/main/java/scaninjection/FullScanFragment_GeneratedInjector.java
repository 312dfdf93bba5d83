/*
 * Declares the single call that fills the injected members of a FullScanFragment that already
 * exists; it creates nothing.
 */
package scaninjection;

import com.torrebex.clean3v2.ui.fullscan.FullScanFragment;

/**
 * Member injection of FullScanFragment, written by hand where Hilt would generate it; the component that
 * builds FullScanFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface FullScanFragment_GeneratedInjector {
    void injectFullScanFragment(FullScanFragment fullScanFragment);
}
