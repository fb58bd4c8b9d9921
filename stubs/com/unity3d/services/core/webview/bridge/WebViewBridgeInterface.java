// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), com.unity3d.services.core.webview.bridge.WebViewBridgeInterface:
// only the members the app names; they do nothing here.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

public class WebViewBridgeInterface {
    public void onHandleCallback(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {}
}
