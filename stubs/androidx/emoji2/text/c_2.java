// Stand-in for an androidx.emoji2 internal (metadata load callback) (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package androidx.emoji2.text;

public final class c_2 {
    public interface h_2 {
        void b(emojimeta.EmojiMetadata metadata);

        void a(Throwable error);
    }
}
