// Stand-in for IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.mediationsdk.logger.IronSourceError:
// only the members the app names; they do nothing here.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
