// Stand-in for a shrunk SDK internal, p.a_2: a one-method function interface (apply) that
// app.content.viewmodel.CallbackAdapter implements for an AppLovin callback.
package p;

public interface a_2<I, O> {
    O apply(I input);
}
