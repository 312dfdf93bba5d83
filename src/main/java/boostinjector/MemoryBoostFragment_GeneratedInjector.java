/*
 * Declares the one method through which the component fills the members that MemoryBoostFragment
 * marks for injection.
 */
package boostinjector;

import com.torrebex.clean3v2.ui.boost.MemoryBoostFragment;

/**
 * Member injection of MemoryBoostFragment, written by hand where Hilt would generate it; the component that
 * builds MemoryBoostFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface MemoryBoostFragment_GeneratedInjector {
    void inject(MemoryBoostFragment memoryBoostFragment);
}
