// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout:
// only the members the app names; they do nothing here.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {}
}
