/*
 * Dispatches a deferred call on target according to kind, and each kind casts target to its own
 * type. Kind 0 opens the guide screen from a ContentDetailFragment, kind 1 executes a PendingTask
 * and kind 5 destroys a WebView. The remaining numbered kinds pass the target to SDK helpers, and
 * every unlisted kind collapses a Toolbar's action view.
 */
package app.content.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.os.BundleKt;
import app.guide.GuideFragment;
import app.model.ContentUiModel;
import kotlin.Pair;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.s3_2;
import com.applovin.impl.v1_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.cj;
import com.ironsource.el;
import com.ironsource.hd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.pl;
import com.ironsource.xu;
import com.ironsource.zr;

import mini.moon.core.presentation.ui.common.IntentActivity;
import app.ui2.SlideOrientation;

import tasks.PendingTask;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredCallRunnable(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ContentDetailFragment fragment = (ContentDetailFragment) this.target;
                Context it = fragment.getContext();
                // Without a context the fragment is detached, so the call does nothing.
                if (it != null) {
                    int i3 = IntentActivity.DEFAULT_INT;
                    ContentUiModel contentUiModel = fragment.getViewModel2().getContentLiveData().getValue();
                    // Missing content does not cancel this launch; the guide opens with null
                    // arguments instead.
                    Bundle args = contentUiModel != null ? BundleKt.bundleOf(new Pair<>("arg_content", contentUiModel)) : null;
                    fragment.startActivity(IntentActivity.FragmentIntentFactory.createIntent(it, GuideFragment.class, args, SlideOrientation.HORIZONTAL, null, null, "full_back_custom"));
                    return;
                }
                return;
            case 1:
                ((PendingTask) this.target).execute();
                return;
            case 2:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) this.target);
                return;
            case 3:
                s3_2.a((s3_2) this.target);
                return;
            case 4:
                v1_2.M((v1_2) this.target);
                return;
            case 5:
                ((WebView) this.target).destroy();
                return;
            case 6:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 7:
                cj.g((cj) this.target);
                return;
            case 8:
                el.m((el) this.target);
                return;
            case 9:
                hd.I((hd) this.target);
                return;
            case 10:
                pl.g((pl) this.target);
                return;
            case 11:
                xu.i((xu) this.target);
                return;
            case 12:
                // Here target is the error passed as an argument, not the object the method runs
                // on.
                zr.j((IronSourceError) this.target);
                return;
            case 13:
                com.vungle.ads.internal.m_2.b((com.vungle.ads.internal.m_2) this.target);
                return;
            default:
                // Handles every kind above 13: collapses the toolbar's expanded action view, if any.
                ((Toolbar) this.target).collapseActionView();
                return;
        }
    }
}
