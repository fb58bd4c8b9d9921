// Stand-in for Crashlytics' report charset, under the name the app's merged classes use: only what they name.
package crashreport;

import java.nio.charset.Charset;

public final class ReportCharsets {
    private ReportCharsets() {}

    public static final Charset CHARSET = Charset.forName("UTF-8");
}
