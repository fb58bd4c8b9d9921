// Stand-in for Firebase's Dependency (com.google.firebase.components.Dependency, not served), under
// the name app.components.ComponentCollector uses: nothing is called on it.
package di;

public final class Dependency {
}
