// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
