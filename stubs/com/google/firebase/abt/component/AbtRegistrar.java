// Stand-in for Firebase A/B testing's component registrar: only the shrunk factory member the
// app's merged classes name; it makes no component here.
package com.google.firebase.abt.component;

import components.ComponentContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {}

    public static Object a(ComponentContainer container) {
        return null;
    }
}
