// Stand-in for the Unity Ads SCAR adapter's signal-collection group (not served), under the name the app's copy of
// its signal collector (app/signals/SignalCollector) gives it. Nothing is called on it.
package app.device;

public final class DeviceInfo {
}
