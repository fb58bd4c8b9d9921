// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.mediation.MediationServiceImpl:
// only the members the app names; they do nothing here.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.mediation.ads.a_2;
import com.applovin.impl.mediation.h_2;
import com.applovin.impl.t2_2;

public class MediationServiceImpl {
    public static void d(MediationServiceImpl service, t2_2 request, h_2 adapter, Activity activity, a_2.a_3 listener) {}
}
