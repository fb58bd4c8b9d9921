package app.binding;

/** The data-binding component under one of its four names; the others extend it. No instance exists. */
public interface DataBindingComponent {
}
