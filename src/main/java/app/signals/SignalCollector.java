/*
 * Contract for collecting signals into a SignalsData supplied by the caller, either in general or
 * for one named placement.
 */
package app.signals;

import android.content.Context;

import app.device.DeviceInfo;
import app.network.SignalListener;

public interface SignalCollector {

    void collectSignals(Context context, DeviceInfo device, SignalListener listener, SignalsData data);

    void collectSignalsForPlacement(Context context, String placement, DeviceInfo device, SignalListener listener, SignalsData data);
}
