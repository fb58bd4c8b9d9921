// Stand-in for Google Play services app set id (play-services-appset), com.google.android.gms.appset.AppSetIdInfo:
// only the members the app names; they do nothing here.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
