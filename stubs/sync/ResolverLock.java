// Stand-in for a shrunk SDK internal that app.resolver.ResolverHolder names (a lock object held
// next to a ContentResolver): nothing is called on it.
package sync;

public class ResolverLock {
}
