/*
 * Reports which Android platform level the device runs, using Build.VERSION and, on API 30 and
 * above, the SdkExtensions versions. The object's init queries extension versions once, when
 * SdkLevel is first used. isAtLeastS checks SDK_INT first and, on an R device, falls back to
 * comparing build codenames through isCodenameAtLeast.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi
import java.util.Locale

object SdkLevel {
    const val INITIAL_VERSION = 0

    /**
     * Every call is guarded by SDK_INT >= R, since SdkExtensionsHelper requires API 30.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.loadExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.loadExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.loadExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.loadExtensionVersion(1000000)
        }
    }

    @JvmStatic
    fun isCodenameAtLeast(targetCodename: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME
        if ("REL" == buildCodename) {
            return false // Released builds cannot match a codename.
        }
        // Only BAKLAVA, compared case-insensitively, maps to a number (INITIAL_VERSION); any other
        // codename stays null.
        val buildValue: Int? = if ("BAKLAVA".uppercase(Locale.ROOT) ==
            buildCodename.uppercase(Locale.ROOT)
        ) {
            INITIAL_VERSION
        } else {
            null
        }
        var targetValue: Int? = null
        if ("BAKLAVA".uppercase(Locale.ROOT) == targetCodename.uppercase(Locale.ROOT)) {
            targetValue = INITIAL_VERSION
        }
        // When both codenames are BAKLAVA this compares 0 >= 0, which is true.
        if (buildValue != null && targetValue != null) {
            return buildValue >= targetValue
        }
        // When neither is mapped, the codenames are compared as uppercase strings, so a build "T"
        // against a target "S" returns true.
        if (buildValue == null && targetValue == null) {
            return (buildCodename.uppercase(Locale.ROOT).compareTo(
                targetCodename.uppercase(
                    Locale.ROOT,
                ),
            ) >= 0)
        }
        // When exactly one is mapped, a BAKLAVA build beats any other target, and a BAKLAVA target
        // beats any other build.
        return if (buildValue == null) {
            false
        } else {
            true
        }
    }

    @JvmStatic
    fun isAtLeastS(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                isCodenameAtLeast(
                    "S",
                )
            } else {
                false
            }
        }

    @RequiresApi(Build.VERSION_CODES.R)
    object SdkExtensionsHelper {
        // Queries the extension version of the given SDK.
        @JvmStatic
        fun loadExtensionVersion(version: Int) {
            SdkExtensions.getExtensionVersion(version)
        }
    }
}
