// Stand-in for the Unity Ads SCAR adapter (not served): its ads error handler (shrunk to c_2), which the app's SCAR
// adapter copies (app/ads/scar, app/ads/scar2) hand to each ad they create. Nothing is called on it.
package com.unity3d.scar.adapter.common;

public interface c_2 {
}
