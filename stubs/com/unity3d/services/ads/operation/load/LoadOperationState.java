// Stand-in for a shrunk internal of Unity Ads (com.unity3d.ads:unity-ads), com.unity3d.services.ads.operation.load.LoadOperationState:
// only the members the app names; they do nothing here.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
}
