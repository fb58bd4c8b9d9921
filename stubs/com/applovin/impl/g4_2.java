// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.g4_2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

public class g4_2 {
    public interface b_2 {
        void a(boolean flag, Object first, Object second);
    }

    public static void b(Runnable runnable, boolean flag, Object first, Object second) {}
}
