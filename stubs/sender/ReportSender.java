// Stand-in for Crashlytics' report sender (DataTransportCrashlyticsReportSender), under the name the
// app's merged classes use: only its transform field.
package sender;

public final class ReportSender {
    private ReportSender() {}

    public static Object transform;
}
