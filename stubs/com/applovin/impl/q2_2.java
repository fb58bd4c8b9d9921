// Stand-in for a shrunk AppLovin MAX internal (com.applovin.impl.q2_2): only the static mapper the
// app's merged classes name; it maps to nothing here.
package com.applovin.impl;

public class q2_2 {
    public static Object u(v4 value) {
        return null;
    }
}
