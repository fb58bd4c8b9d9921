// Stand-in for an androidx internal config object (a library internal under its shrunk name; not served as such). Named only by
// ClickAction's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package w0;

public class b_2 {
}
