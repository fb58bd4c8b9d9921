// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.sdk.controller.v_2:
// only the members the app names; they do nothing here.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 target, String message) {}
}
