// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
