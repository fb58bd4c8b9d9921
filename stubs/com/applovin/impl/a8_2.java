// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.a8_2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

import android.webkit.WebView;

public class a8_2 {
    public static void c(WebView view) {}
}
