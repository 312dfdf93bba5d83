/*
 * Declares the one method through which the component fills the members that VirusInfoFragment
 * marks for injection.
 */
package antivirusinjection;

import com.torrebex.clean3v2.ui.antivirus.VirusInfoFragment;

/**
 * Member injection of VirusInfoFragment, written by hand where Hilt would generate it; the component that
 * builds VirusInfoFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface VirusInfoFragment_GeneratedInjector {
    void injectVirusInfoFragment(VirusInfoFragment virusInfoFragment);
}
