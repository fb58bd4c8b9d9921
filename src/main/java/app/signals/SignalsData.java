/*
 * Holds collected signals and an optional error. The caller reads the map and the error later to
 * decide which callback to fire.
 */
package app.signals;

import app.content.ContentLoader.Failure;
import app.content.ContentLoader.Success;

import java.util.HashMap;

public final class SignalsData {
    public final Object signalMap;
    public Object error;

    /**
     * Starts with an empty HashMap and no error; collectors add to the map in place.
     */
    public SignalsData() {
        this.signalMap = new HashMap<>();
        this.error = null;
    }

    /**
     * Stores the loader's success and failure results directly as the signal map and the error.
     */
    public SignalsData(Success success, Failure failure) {
        this.signalMap = success;
        this.error = failure;
    }
}
