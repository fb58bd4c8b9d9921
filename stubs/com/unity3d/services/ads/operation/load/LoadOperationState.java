// Stand-in for Unity Ads' load operation state (com.unity3d.ads:unity-ads), only the type the app names.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
}
