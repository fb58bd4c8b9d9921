// Stand-in for Firebase's common component registrar: only the shrunk member the app's merged
// classes name (the version-string cleaner).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    /** Makes a string safe to use as a library version value. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
