// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: the query configuration handed to each ad. Nothing is read from it.
package app.ads.config;

public final class AdConfiguration {
}
