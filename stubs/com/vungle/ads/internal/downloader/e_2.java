// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (com.vungle:vungle-ads), com.vungle.ads.internal.downloader.e_2:
// only the type.
package com.vungle.ads.internal.downloader;

public class e_2 {
}
