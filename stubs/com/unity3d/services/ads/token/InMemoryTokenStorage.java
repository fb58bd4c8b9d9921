// Stand-in for Unity Ads' in-memory token storage: only the member the app names (keeps the token).
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private static volatile String token;

    private InMemoryTokenStorage() {}

    public static void a(String value) {
        token = value;
    }
}
