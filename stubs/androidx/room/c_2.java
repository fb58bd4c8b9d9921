// Stand-in for a Room internal (a library internal under its shrunk name; not served as such). Named only by
// DeferredSwitchAction's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package androidx.room;

public class c_2 {
}
