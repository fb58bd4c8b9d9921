// Stand-in for a shrunk AppLovin MAX internal (com.applovin.impl.v4, an ad value): only the type.
package com.applovin.impl;

public class v4 {
}
