package toolsinjector;

import com.torrebex.clean3v2.ui.tools.ToolsFragment;

/**
 * Member injection of ToolsFragment, written by hand where Hilt would generate it; the component that
 * builds ToolsFragment implements it (com.torrebex.clean3v2.DaggerAppComponent).
 */
public interface ToolsFragmentComponent {
    void inject(ToolsFragment toolsFragment);
}
