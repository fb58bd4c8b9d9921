// Stand-in for an internal of the Vungle SDK (not served). Only merged-lambda cases that nothing
// constructs name it (content.list.DelegatingRunnable); it does nothing.
package com.vungle.ads.internal.ui;

public class c_2 {
    public static void a(c_2 target, android.webkit.WebView view) {}
}
