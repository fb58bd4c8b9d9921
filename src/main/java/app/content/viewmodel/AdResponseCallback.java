/*
 * Serves as two unrelated callbacks over one owner object, whose required type depends on the
 * interface used. As a Function it casts the owner to b_2 and forwards the argument as v4; as an
 * activity-result callback it casts the owner to ContentDetailFragment.
 */
package app.content.viewmodel;

import com.applovin.impl.v4;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;

public final class AdResponseCallback implements ActivityResultCallback<ActivityResult>, Function<Object, Object> {
    public final Object owner;

    public AdResponseCallback(Object obj) {
        this.owner = obj;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.a((com.applovin.impl.sdk.ad.b_2) this.owner, (v4) obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        ActivityResult error = obj;
        ContentDetailViewModel viewModel2 = ((ContentDetailFragment) this.owner).getViewModel2();
        // getAndSet(false) clears the flag atomically, so only one result restarts the install job
        // even if several results arrive.
        if (viewModel2.getInstallInProgress().getAndSet(false)) {
            viewModel2.startInstallJob();
        }
    }
}
