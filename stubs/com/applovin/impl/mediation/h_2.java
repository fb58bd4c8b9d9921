// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.mediation.h_2:
// only the type.
package com.applovin.impl.mediation;

public class h_2 {
}
