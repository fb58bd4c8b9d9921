// Stand-in for Unity Ads' load timeout decorator (com.unity3d.ads:unity-ads): only the member the
// app names; it does nothing here.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {}
}
