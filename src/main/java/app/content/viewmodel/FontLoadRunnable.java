/*
 * Runs one deferred task chosen by kind against target. Kind 0 opens the game launcher from a
 * ContentDetailFragment, kind 1 requests a carousel layout, and kind 2 runs a pending Runnable and
 * clears it. Kinds 3 to 11 pass the target to SDK helpers. The default kind loads an emoji font:
 * it fetches a FontRecord, builds a Typeface, memory-maps the font file and reads its metadata. It
 * then reports the result through the h_2 object in h, while holding the loader.d lock.
 */
package app.content.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Trace;

import app.launcher.GameLauncherFragment;
import androidx.core.os.BundleKt;
import app.compat.TraceHelper;
import kotlin.Pair;
import app.model.ContentUiModel;

import com.applovin.impl.q5_2;
import com.applovin.impl.s1_2;
import com.applovin.impl.w3_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.ironsource.fv;
import com.ironsource.su;
import com.ironsource.x5_2;
import com.startapp.sdk.internal.dl;

import emojimeta.EmojiMetadata;
import emojimeta.MetadataReader;
import androidx.core.provider.FontRecord;
import tracing.TraceSections;
import typefaces.FontFiles;
import typefaces.TypefaceBuilder;
import typefaces.TypefaceFactory;

import java.nio.MappedByteBuffer;

import mini.moon.core.presentation.ui.common.IntentActivity;
import app.ui2.SlideOrientation;

public final class FontLoadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FontLoadRunnable(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ContentDetailFragment fragment = (ContentDetailFragment) this.target;
                Context it = fragment.getContext();
                if (it != null) {
                    int i3 = IntentActivity.DEFAULT_INT;
                    ContentUiModel contentUiModel = fragment.getViewModel2().getContentLiveData().getValue();
                    // Only content is required here, and a null cover bitmap still goes into the
                    // bundle, unlike the skin screen action, which waits for the bitmap.
                    if (contentUiModel != null) {
                        Bitmap bitmap = fragment.getViewModel2().getCoverBitmap().getValue();
                        fragment.startActivity(IntentActivity.FragmentIntentFactory.createIntent(it, GameLauncherFragment.class, BundleKt.bundleOf(new Pair<>("arg_content", contentUiModel), new Pair<>("arg_skin_bitmap", bitmap)), SlideOrientation.HORIZONTAL, null, null, "full_back_custom"));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 2:
                androidx.activity.h_2.j_2 pending = (androidx.activity.h_2.j_2) this.target;
                Runnable runnable = pending.b;
                // b is cleared only after run returns, so if run throws, b stays set and can fire
                // again on a later run of this kind.
                if (runnable != null) {
                    runnable.run();
                    pending.b = null;
                    return;
                }
                return;
            case 3:
                q5_2.e((q5_2) this.target);
                return;
            case 4:
                s1_2.F((s1_2) this.target);
                return;
            case 5:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) this.target);
                return;
            case 6:
                w3_2.a((w3_2) this.target);
                return;
            case 7:
                fv.f((fv) this.target);
                return;
            case 8:
                com.ironsource.lifecycle.b_2.b((com.ironsource.lifecycle.b_2) this.target);
                return;
            case 9:
                su.f((su) this.target);
                return;
            case 10:
                x5_2.K((x5_2) this.target);
                return;
            case 11:
                dl.h((dl) this.target);
                return;
            default:
                androidx.emoji2.text.e_2.b_2 loader = (androidx.emoji2.text.e_2.b_2) this.target;
                // If h is null under the d lock, the whole load is skipped; neither result call
                // runs, and loader.b() is not called.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    // Any exception from here on, including those from the status checks, is
                    // caught at the end and passed to a(th) instead of escaping.
                    FontRecord font = loader.d();
                    int status = font.status;
                    if (status == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Only status 0 continues. Status 1, for example, throws with the message
                    // fetchFonts result is not OK. (1). Status 2 first takes the empty lock and
                    // then throws the same way.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        int level = TraceHelper.level;
                        // Trace sections must close in reverse order; each begin below has a
                        // matching endSection on both the normal and the throwing path.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.e_2.a_2 fontProvider = loader.c;
                        Context context = loader.a;
                        fontProvider.getClass();
                        FontRecord[] fonts = new FontRecord[]{font};
                        TypefaceBuilder builder = TypefaceFactory.impl;
                        TraceSections.begin("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            // The finally closes the createFromFontInfo section opened by
                            // TraceSections.begin, even when typeface creation throws.
                            typeface = TypefaceFactory.impl.createFromFonts(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFiles.mapFile(loader.a, font.location);
                        // A null buffer or typeface is turned into an exception, so the failure
                        // call runs instead of metadata being built from nothing.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                        } catch (Throwable e) {
                            // Closes the MetadataRepo.create section before rethrowing; the outer
                            // catch then closes buildTypeface, which keeps the section stack
                            // balanced.
                            int innerLevel = TraceHelper.level;
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                    } catch (Throwable e) {
                        int outerLevel = TraceHelper.level;
                        Trace.endSection();
                        throw e;
                    }
                    // Closes buildTypeface on success; the catch above closes it on failure.
                    Trace.endSection();
                    synchronized (loader.d) {
                        // h is read again under the lock and checked for null again, so if it
                        // became null during the load, the metadata is dropped.
                        androidx.emoji2.text.c_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadata);
                        }
                    }
                    // loader.b() runs outside the lock after both success and failure.
                    loader.b();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(th);
                        }
                    }
                    loader.b();
                    return;
                }
        }
    }
}
