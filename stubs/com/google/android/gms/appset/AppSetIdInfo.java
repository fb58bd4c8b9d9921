// Stand-in for Play services' app set id (play-services-appset is not served), under the name a merged class uses.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
