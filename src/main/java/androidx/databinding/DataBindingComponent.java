package androidx.databinding;

/**
 * The component handed to bindings. No layout of the app uses an instance binding adapter, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
