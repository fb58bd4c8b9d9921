package strings;

/** Index-numbered file names of the skin-pack maker, e.g. wrap(3, "skin_", ".png") is "skin_3.png". */
public final class IndexFormat {
    private IndexFormat() {}

    public static String wrap(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }
}
