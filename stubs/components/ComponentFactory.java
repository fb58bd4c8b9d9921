// Stand-in for Firebase's component factory (com.google.firebase.components.ComponentFactory),
// under the name the app's merged classes use.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
