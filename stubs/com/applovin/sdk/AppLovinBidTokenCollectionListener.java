// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (content.list.DelegatingRunnable); it does nothing.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
