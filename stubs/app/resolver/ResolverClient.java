// Stand-in for a shrunk SDK internal that app.resolver.ResolverHolder names (the client holding a
// ContentResolver): nothing is called on it.
package app.resolver;

public interface ResolverClient {
}
