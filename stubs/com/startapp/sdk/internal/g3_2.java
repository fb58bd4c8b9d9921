// Stand-in for a shrunk internal of the Start.io SDK (com.startapp.sdk.internal.g3_2, a clock):
// only the member the app names.
package com.startapp.sdk.internal;

public interface g3_2 {
    long a();
}
