/*
 * The component's way to fill HomeFragment's injected members on an instance created elsewhere.
 */
package homeinjector;

import com.torrebex.clean3v2.ui.home.HomeFragment;

/**
 * Member injection of HomeFragment, written by hand where Hilt would generate it; the component that
 * builds HomeFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface HomeFragment_GeneratedInjector {
    void inject(HomeFragment homeFragment);
}
