// Stand-in for a kotlinx.serialization descriptor internal (a library internal under its shrunk name; not served as such). Named only by
// ArgumentProvider kind 1, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package M5;

public class f_2 {
    public Object k;
}
