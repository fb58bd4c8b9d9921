/*
 * Receives the outcome of collection: a JSON string, which may be empty, or an error message.
 */
package app.signals;

public interface SignalsCallback {
    void onSignalsCollected(String signalsJson);
    void onSignalsCollectionFailed(String errorMessage);
}
