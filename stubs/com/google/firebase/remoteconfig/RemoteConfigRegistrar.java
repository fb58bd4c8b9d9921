// Stand-in for Firebase's RemoteConfigRegistrar component factory, under the name a merged class calls: only what it names.
package com.google.firebase.remoteconfig;

import components.ComponentContainer;
import components.Qualified;

public final class RemoteConfigRegistrar {
    /** Builds the remote-config component; this stand-in has none to build. */
    public static Object a(Qualified qualified, ComponentContainer container) {
        return null;
    }
}
