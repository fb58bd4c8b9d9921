/*
 * Parcelable pair of flags passed with a splash launch, saying whether to skip the splash banner
 * and whether to skip first setup. The Activity constructor reads them from the intent extra and
 * defaults each one to false. Each flag travels as an int and is read back as true when nonzero.
 */
package splash

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data class SplashOptions(val isDisabledSplashBanner: Boolean, val isDisabledFirstSetup: Boolean) : Parcelable {

    /** The options the splash was started with (extra "arg_splash_options"), else none set. */
    constructor(activity: Activity) : this(
        activity.intent?.getParcelableExtra<SplashOptions>("arg_splash_options")?.isDisabledSplashBanner ?: false,
        activity.intent?.getParcelableExtra<SplashOptions>("arg_splash_options")?.isDisabledFirstSetup ?: false
    )

    /** No splash banner. */
    val isAdFree: Boolean get() = isDisabledSplashBanner

    /** Straight to the main screen, without language and introduction. */
    val disabledFirstSetup: Boolean get() = isDisabledFirstSetup
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SplashOptions(isDisabledSplashBanner=" + isDisabledSplashBanner + ", isDisabledFirstSetup=" + isDisabledFirstSetup + ")"
    }

    /**
     * The field order here must match createFromParcel, with the banner flag first and the
     * first-setup flag second; swapping one side swaps the flags.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeInt(if (isDisabledSplashBanner) 1 else 0)
        dest.writeInt(if (isDisabledFirstSetup) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SplashOptions> {
        override fun createFromParcel(parcel: Parcel): SplashOptions {
            // Arguments are evaluated left to right, so the first int read becomes
            // isDisabledSplashBanner.
            return SplashOptions(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(i: Int): Array<SplashOptions?> {
            return arrayOfNulls(i)
        }
    }
}
