// Stand-in for Crashlytics' report model (CrashlyticsReport), under the name the app's merged
// classes use: only the type.
package model;

public class Report {
}
