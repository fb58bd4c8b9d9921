package strings;

/** Puts two numbers between three text parts: s0 + a + s1 + b + s2 (the skins.json entries). */
public final class IndexJoin {
    private IndexJoin() {}

    public static String interleave(int a, int b, String s0, String s1, String s2) {
        return s0 + a + s1 + b + s2;
    }
}
