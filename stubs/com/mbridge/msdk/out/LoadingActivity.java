// Stand-in for Mintegral's com.mbridge.msdk.out.LoadingActivity (SDK not served): a plain Activity;
// the app only registers a receiver on it (app.android.NotificationHelper).
package com.mbridge.msdk.out;

import android.app.Activity;

public class LoadingActivity extends Activity {
}
