// Stand-in for the Start.io (StartApp) SDK (com.startapp:inapp-sdk, not served): only the members the app
// calls.
package com.startapp.sdk.adsbase;

public class Ad {
    private String errorMessage;

    public String getErrorMessage() { return errorMessage; }

    protected void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
