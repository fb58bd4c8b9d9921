// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
