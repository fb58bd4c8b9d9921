/*
 * Immutable pairing of a signal listener with the SignalsData that collection fills.
 */
package app.signals;

import app.network.SignalListener;

public final class SignalRequest<T> {
    public final SignalListener listener;
    public final SignalsData signals;

    public SignalRequest(SignalListener listener, SignalsData signals) {
        this.listener = listener;
        this.signals = signals;
    }
}
