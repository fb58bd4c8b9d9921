package strings;

/** String helpers of the skin-pack maker (MakeSkinPack). */
public final class BuilderConcat {
    private BuilderConcat() {}

    /** Appends the four parts to the builder and returns its whole text. */
    public static String concatWithBuilder(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
