/*
 * Lets the component assign CleanerApplication's injected members on the instance the system
 * created.
 */
package injection;

import com.torrebex.clean3v2.CleanerApplication;

/**
 * Member injection of the application, written by hand where Hilt would generate it; the
 * application's component (com.torrebex.clean3v2.DaggerAppComponent) implements it.
 */
public interface ApplicationInjector {
    void injectCleanerApplication(CleanerApplication application);
}
