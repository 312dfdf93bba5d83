package android.databinding;

/**
 * The app's data-binding component, written by hand where the data-binding compiler would generate
 * it. No layout of the app asks for a binding adapter instance, so it has no members.
 */
public interface DataBindingComponent {
}
