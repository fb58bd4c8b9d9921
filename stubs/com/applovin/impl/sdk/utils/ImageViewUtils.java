// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (packs.ui.DelayedAction); it does nothing.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void f(android.net.Uri uri, android.widget.ImageView view) {}
}
