/*
 * A pair of callbacks through which record results and retries are reported for a transport
 * context.
 */
package app.work;

import transport.TransportContext;

public interface RecordListener {

    void onRecordResult(TransportContext transportContext, int result, boolean requeued);

    /**
     * ForwardingCallback.execute passes 1 as attempt for every stored context.
     */
    void onRecordRetry(TransportContext transportContext, int attempt);
}
