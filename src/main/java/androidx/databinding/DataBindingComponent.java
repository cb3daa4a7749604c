package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so it has no
 * getters; the bindings only pass it through to the runtime.
 */
public interface DataBindingComponent {
}
