/*
 * Runs one deferred action chosen by kind on target, which must have the type that kind casts to
 * or a ClassCastException follows. Kind 0 opens the fullscreen skin screen for a
 * ContentDetailFragment, and kind 1 writes a StoredStringList to its SharedPreferences. Kinds 2 to
 * 11 and every unlisted value pass the target to a method of an SDK class.
 */
package app.content.viewmodel;

import storage.StoredStringList;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.skin.SkinFullscreenFragment;
import androidx.core.os.BundleKt;
import app.model.ContentUiModel;
import kotlin.Pair;

import com.applovin.impl.v1_2;
import com.applovin.impl.x7_2;
import com.applovin.impl.y3_2;
import com.ironsource.cm;
import com.ironsource.md;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.ok;
import com.ironsource.v3_2;
import com.ironsource.x5_2;
import com.startapp.sdk.internal.z1_2;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;
import com.unity3d.services.banners.view.ScarBannerContainer;

import mini.moon.core.presentation.ui.common.IntentActivity;
import app.ui2.SlideOrientation;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ContentDetailFragment fragment = (ContentDetailFragment) this.target;
                Context it = fragment.getContext();
                // A fragment without a context is detached, so the action is dropped silently.
                if (it != null) {
                    int i3 = IntentActivity.DEFAULT_INT;
                    ContentUiModel contentUiModel = fragment.getViewModel2().getContentLiveData().getValue();
                    // The screen opens only when both the content and the cover bitmap are
                    // present; if either LiveData is still empty, nothing happens.
                    if (contentUiModel != null) {
                        Bitmap bitmap = fragment.getViewModel2().getCoverBitmap().getValue();
                        if (bitmap != null) {
                            // Both values travel in the bundle under arg_content and
                            // arg_skin_bitmap; the orientation and the full_back_custom string go
                            // to createIntent unchanged.
                            fragment.startActivity(IntentActivity.FragmentIntentFactory.createIntent(it, SkinFullscreenFragment.class, BundleKt.bundleOf(new Pair<>("arg_content", contentUiModel), new Pair<>("arg_skin_bitmap", bitmap)), SlideOrientation.HORIZONTAL, null, null, "full_back_custom"));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                StoredStringList list = (StoredStringList) this.target;
                // Holding the items lock during the whole loop keeps other code that synchronizes
                // on the same list from changing it mid-write.
                synchronized (list.items) {
                    SharedPreferences.Editor editor = list.preferences.edit();
                    String key = list.key;
                    // Each item is followed by the separator, including the last one.
                    StringBuilder builder = new StringBuilder();
                    for (String s : list.items) {
                        builder.append(s);
                        builder.append(list.separator);
                    }
                    // commit writes synchronously and its boolean result is ignored. For example,
                    // items a and b with separator ; are stored under key as a;b; .
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            case 2:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target);
                return;
            case 3:
                v1_2.D((v1_2) this.target);
                return;
            case 4:
                x7_2.c((x7_2) this.target);
                return;
            case 5:
                y3_2.n((y3_2) this.target);
                return;
            case 6:
                md.b((md) this.target);
                return;
            case 7:
                v3_2.e((ok) this.target);
                return;
            case 8:
                x5_2.J((x5_2) this.target);
                return;
            case 9:
                ((z1_2) this.target).a();
                return;
            case 10:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 11:
                LevelPlayNativeAd.c((LevelPlayNativeAd) this.target);
                return;
            // Any kind not listed above, including negative values, treats the target as cm.
            default:
                RewardedAdLoader.b((cm) this.target);
                return;
        }
    }
}
