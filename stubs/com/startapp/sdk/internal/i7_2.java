// Stand-in for a shrunk internal of the Start.io SDK (com.startapp.sdk.internal.i7_2, a callback
// interface): only the member the app names.
package com.startapp.sdk.internal;

public interface i7_2 {
    Object a(Object value);
}
