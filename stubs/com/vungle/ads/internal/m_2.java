// Stand-in for a Vungle SDK internal (shrunk name m_2; SDK not served): the static call the app
// makes in app.android.SkinDownloadTask stage 2. Without the SDK there is nothing to run.
package com.vungle.ads.internal;

import android.content.Context;

import kotlin.Lazy;

public class m_2 {
    public static void a(Context context, String placement, m_2 ad, Lazy<?> lazy) {
    }

    /** Named by app.content.viewmodel.DeferredCallRunnable kind 13; nothing to run without the SDK. */
    public static void b(m_2 ad) {
    }
}
