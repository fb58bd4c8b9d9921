// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.mediation.ads.a_2:
// only the types.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public interface a_3 {
    }
}
