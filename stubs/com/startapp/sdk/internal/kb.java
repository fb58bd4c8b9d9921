// Stand-in for a shrunk internal of the Start.io SDK (com.startapp:inapp-sdk), com.startapp.sdk.internal.kb:
// only the members the app names; they do nothing here.
package com.startapp.sdk.internal;

public class kb {
}
