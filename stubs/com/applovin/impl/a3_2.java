// Stand-in for a shrunk internal of AppLovin MAX (com.applovin.impl.a3_2): only the static
// mapper the app's merged classes name; it maps to nothing here.
package com.applovin.impl;

public class a3_2 {
    public static Object h(v4 value) {
        return null;
    }
}
