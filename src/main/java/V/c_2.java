package V;

/** Shrunk name of the data-binding component. */
public interface c_2 extends app.binding.DataBindingComponent {
}
