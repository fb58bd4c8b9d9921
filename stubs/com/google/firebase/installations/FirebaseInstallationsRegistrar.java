// Stand-in for Firebase Installations' component registrar: only the shrunk factory member the
// app's merged classes name; it makes no component here.
package com.google.firebase.installations;

import components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {}

    public static Object a(ComponentContainer container) {
        return null;
    }
}
