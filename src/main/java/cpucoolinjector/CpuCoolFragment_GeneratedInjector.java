/*
 * Declares the single call through which a Dagger component fills an existing CpuCoolFragment's
 * injected members.
 */
package cpucoolinjector;

import com.torrebex.clean3v2.ui.cupcool.CpuCoolFragment;

/**
 * Member injection of CpuCoolFragment, written by hand where Hilt would generate it; the component that
 * builds CpuCoolFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface CpuCoolFragment_GeneratedInjector {
    void inject(CpuCoolFragment cpuCoolFragment);
}
