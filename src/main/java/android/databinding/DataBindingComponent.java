package android.databinding;

/**
 * The app's data-binding component interface, which the app's build would have generated: the app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
