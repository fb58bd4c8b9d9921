/*
 * Wraps one Runnable so it can run either as a task continuation or from a keyed callback. As a
 * continuation it runs the action and returns an already completed task, so chained work starts as
 * soon as run returns.
 */
package app.tasks;

import android.os.Bundle;

import androidx.fragment.app.I;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RunnableContinuation implements Continuation, I {
    public final Runnable r;

    public RunnableContinuation(Runnable runnable) {
        this.r = runnable;
    }

    @Override
    public Object then(Task task) {
        // An exception thrown by run propagates and fails the continuation's task.
        this.r.run();
        return Tasks.forResult(null);
    }

    /**
     * bundle is not read, and a null key throws NullPointerException from hashCode.
     */
    @Override
    public void a(Bundle bundle, String key) {
        // Only the interstitial request runs the stored action.
        if (key.hashCode() == 450879940 && key.equals("show_interstitial_ad_request_key")) {
            this.r.run();
        }
    }
}
