// Stand-in for a shrunk Firebase Remote Config internal (its fetch handler and response): only the
// types the app's merged classes name.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    /** A fetch response. */
    public static class a_2 {
    }
}
