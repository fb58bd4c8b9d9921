/*
 * Adapts one stored target object to many callback interfaces; each method casts target to the
 * type it needs and passes the call on. The interface an instance is registered for decides what
 * target must be, and a mismatch fails with ClassCastException when the callback fires. Only
 * execute has logic of its own: it asks a TaskRunner's event store for its contexts and reports a
 * retry for each one.
 */
package app.work;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.startapp.sdk.internal.da;
import com.startapp.sdk.internal.i7_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;
import deferred.Deferred;
import deferred.ValueProvider;
import app.content.viewmodel.LazyValueProvider;
import interop.SubscriberRegistry;
import listeners.Subscriber;
import synchronization.Guard;
import transport.TransportContext;

import java.util.concurrent.ScheduledFuture;

public final class ForwardingCallback implements Guard.CriticalSection, OnCompleteListener, ComponentFactory, i7_2, OnSuccessListener, Deferred.Handler, FragmentResultListener {
    public final Object target;

    public ForwardingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object a(Object obj) {
        return da.a((da) this.target, (Throwable) obj);
    }

    @Override
    public Object create(ComponentContainer container) {
        return RemoteConfigRegistrar.a((Qualified) this.target, container);
    }

    @Override
    public void handle(ValueProvider provider) {
        ((SubscriberRegistry) provider.get()).register((Subscriber) this.target);
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public Object execute() {
        TaskRunner runner = (TaskRunner) this.target;
        // Each stored context gets onRecordRetry with attempt 1. An empty store makes no calls,
        // and the method still returns null.
        for (TransportContext context : runner.eventStore.loadContexts()) {
            runner.recordListener.onRecordRetry(context, 1);
        }
        return null;
    }

    /**
     * cancel(false) stops a pending run without interrupting one in progress; the completed task's
     * outcome is not read.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public void onSuccess(Object obj) {
        com.vungle.ads.internal.platform.a_2.b((com.vungle.ads.internal.platform.a_2) this.target, (AppSetIdInfo) obj);
    }

    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        // Only the common error request triggers the stored callback.
        if (key.hashCode() == -1822305372 && key.equals("common_error_request_key")) {
            kotlin.jvm.functions.Function0<?> lazyValueProvider = (kotlin.jvm.functions.Function0<?>) this.target;
            // Unlike the other callbacks, which cast target without a check, this one skips a null
            // target.
            if (lazyValueProvider != null) {
                lazyValueProvider.invoke();
            }
        }
    }
}
