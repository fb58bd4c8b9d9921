package app.network;

/** Told the outcome of an ad network's signal collection: the collected signals, or why it failed. */
public interface SignalListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
