// Stand-in for Unity LevelPlay (com.unity3d.ads-mediation:mediation-sdk, not served): only the
// types the app names.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
