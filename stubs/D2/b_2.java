// Stand-in for a kotlinx.serialization internal helper (a library internal under its shrunk name; not served as such). Named only by
// ArgumentProvider kind 1, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package D2;

public final class b_2 {
    /** Returns the descriptor's cached value as is. */
    public static Object l(M5.f_2 descriptor, Object cached) {
        return cached;
    }
}
