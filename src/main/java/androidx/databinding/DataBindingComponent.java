package androidx.databinding;

/**
 * The component the data-binding runtime hands to bindings (generated per app; this app has no
 * instance binding adapters, so it is empty). It is every other name of the component.
 */
public interface DataBindingComponent extends databinding.DataBindingComponent {
}
