package databinding;

/** The data-binding component under the name the app module's mapper uses. */
public interface DataBindingComponent extends V.c_2 {
}
