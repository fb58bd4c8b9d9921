// Stand-in for a shrunk internal of the Mintegral SDK (com.mbridge.msdk.video.bt.component.a_2, an
// error reporter): only the member the app's merged classes name; it reports nowhere here.
package com.mbridge.msdk.video.bt.component;

public class a_2 {
    public void a(Object source, String message) {}
}
