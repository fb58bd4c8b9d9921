// Stand-in for an androidx internal that applies a config (a library internal under its shrunk name; not served as such). Named only by
// ClickAction's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package w0;

public class p_2 {
    /** Applies the config; returns it. */
    public Object g(b_2 config) {
        return config;
    }
}
