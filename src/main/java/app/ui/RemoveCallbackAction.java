/*
 * Cancels a pending Handler post on disposal. dispose removes every queued post of runnable from
 * holder.handler; a run already in progress is not stopped, and when nothing is queued nothing is
 * removed.
 */
package app.ui;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackAction implements DisposableHandle {
    public final HandlerHolder holder;
    public final Runnable runnable;

    public RemoveCallbackAction(HandlerHolder handlerHolder, Runnable runnable) {
        this.holder = handlerHolder;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        this.holder.handler.removeCallbacks(this.runnable);
    }
}
