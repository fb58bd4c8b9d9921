// Stand-in for a shrunk internal of the Start.io SDK (com.startapp:inapp-sdk), com.startapp.sdk.internal.dl:
// only the members the app names; they do nothing here.
package com.startapp.sdk.internal;

public class dl {
    public static void f(dl target) {}

    public static void h(dl target) {}

    public static void d(dl target) {}

    public static void b(dl target) {}

    public static void e(dl target) {}

    public static void j(dl target) {}
}
