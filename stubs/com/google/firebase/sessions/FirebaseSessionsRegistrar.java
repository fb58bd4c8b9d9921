// Stand-in for Firebase Sessions' component registrar: only the shrunk factory member the app's
// merged classes name; it makes no component here.
package com.google.firebase.sessions;

import components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {}

    public static Object a(ComponentContainer container) {
        return null;
    }

    public static Object b(ComponentContainer container) {
        return null;
    }
}
