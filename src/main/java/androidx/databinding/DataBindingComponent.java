package androidx.databinding;

/** Data binding's component, normally generated; the app's bindings use no instance adapters. */
public interface DataBindingComponent {
}
