// Stand-in for Firebase's component container (com.google.firebase.components.ComponentContainer),
// under the name the app's merged classes use: only what they name (nothing beyond the type).
package components;

public interface ComponentContainer {
}
