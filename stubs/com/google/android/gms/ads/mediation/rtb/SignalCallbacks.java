// Stand-in for Google Mobile Ads (play-services-ads), com.google.android.gms.ads.mediation.rtb.SignalCallbacks:
// only the members the app names; they do nothing here.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
}
