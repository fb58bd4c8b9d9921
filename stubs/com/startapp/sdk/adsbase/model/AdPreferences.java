// Stand-in for the Start.io (StartApp) SDK (com.startapp:inapp-sdk, not served): only the members the app
// calls.
package com.startapp.sdk.adsbase.model;

public class AdPreferences {
    private boolean testMode;

    public AdPreferences setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }
}
