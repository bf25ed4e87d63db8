package androidx.databinding;

/**
 * Written by hand in place of the data-binding compiler's output: the app declares no binding
 * adapters that need a component, so it has no methods.
 */
public interface DataBindingComponent {
}
