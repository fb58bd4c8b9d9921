// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.t2_2:
// only the type.
package com.applovin.impl;

public class t2_2 {
}
