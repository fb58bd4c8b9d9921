// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (its load context, under the name the app uses), loading.LoadContext:
// only the type.
package loading;

public class LoadContext {
}
