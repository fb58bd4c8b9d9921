// Stand-in for Unity Ads' token listener: only the member the app names.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
