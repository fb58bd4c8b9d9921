// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), com.applovin.sdk.AppLovinPostbackListener:
// only the members the app names; they do nothing here.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
