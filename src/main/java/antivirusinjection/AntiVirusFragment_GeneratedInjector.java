/*
 * Declares the one method through which the component fills the members that AntiVirusFragment
 * marks for injection.
 */
package antivirusinjection;

import com.torrebex.clean3v2.ui.antivirus.AntiVirusFragment;

/**
 * Member injection of AntiVirusFragment, written by hand where Hilt would generate it; the component that
 * builds AntiVirusFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface AntiVirusFragment_GeneratedInjector {
    void injectAntiVirusFragment(AntiVirusFragment antiVirusFragment);
}
