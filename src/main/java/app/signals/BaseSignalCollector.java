/*
 * Abstract base for signal collectors. Its inner Runnable turns a finished SignalsData into one
 * callback: a JSON object when signals exist, an empty string when there are neither signals nor
 * an error, and a failure message otherwise.
 */
package app.signals;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseSignalCollector implements SignalCollector {

    public final class SignalsNotifier implements Runnable {
        public final SignalsCallback callback;
        public final SignalsData signals;

        public SignalsNotifier(SignalsCallback signalsCallback, SignalsData signalsData) {
            this.callback = signalsCallback;
            this.signals = signalsData;
        }

        @Override
        public final void run() {
            SignalsData signalsData = this.signals;
            // Collected signals take priority, so an error set alongside them is not reported. The
            // cast requires signalMap to be a HashMap, as the no-argument SignalsData constructor
            // provides.
            if (((HashMap) signalsData.signalMap).size() > 0) {
                this.callback.onSignalsCollected(new JSONObject((HashMap) signalsData.signalMap).toString());
            } else if (signalsData.error == null) {
                // No signals and no error is reported as an empty result
                this.callback.onSignalsCollected("");
            } else {
                // String.valueOf turns the error object into the message text.
                this.callback.onSignalsCollectionFailed(String.valueOf(signalsData.error));
            }
        }
    }
}
