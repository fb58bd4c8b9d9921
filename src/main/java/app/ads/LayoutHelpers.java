package app.ads;

/** Appends three parts to a builder and returns its text (the gallery file name). */
public final class LayoutHelpers {
    private LayoutHelpers() {}

    public static String appendParts(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
