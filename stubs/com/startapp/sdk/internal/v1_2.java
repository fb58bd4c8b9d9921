// Stand-in for a shrunk internal of the Start.io SDK (com.startapp.sdk.internal.v1_2, an error
// handler): only the member the app names. It takes the error and gives nothing back.
package com.startapp.sdk.internal;

public class v1_2 {
    public Object a(Throwable error) {
        return null;
    }
}
