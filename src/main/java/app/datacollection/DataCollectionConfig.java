package app.datacollection;

import androidx.core.content.ContextCompat;

import P3.c_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Holds whether automatic data collection is enabled by default.
 */
public final class DataCollectionConfig {

  /**
   * Fixed at construction. Later changes to the preference or the manifest are not reread by this
   * object.
   */
  public final boolean dataCollectionEnabled;
  public final Context appContext;
  public final c_2 listener;

  public DataCollectionConfig(Context context, String persistenceKey, c_2 listener) {
    // Preferences are kept in device-protected storage where the platform supports it.
    this.appContext =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? ContextCompat.createDeviceProtectedStorageContext(context)
            : context;
    // Each persistenceKey gets its own preference file. A key of "abc" reads the file
    // "com.google.firebase.common.prefs:abc".
    SharedPreferences sharedPreferences =
        this.appContext.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.listener = listener;

    // Shared preferences come first, then the manifest meta-data; enabled if neither has a value.
    boolean enabled = true;
    // Read shared preferences.
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      // A stored value wins even when it is false. The fallback true is never used here because
      // contains() was checked first.
      enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      // Read manifest.
      try {
        PackageManager packageManager = appContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null) {
            if (applicationInfo.metaData != null
                && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
              // Reached only when the key exists. Bundle.getBoolean returns false if the value is
              // not a boolean.
              enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Without package info the default stays in place.
      }
    }
    this.dataCollectionEnabled = enabled;
  }

}
