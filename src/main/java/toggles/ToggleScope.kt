package toggles

import android.content.Context

/** The context ad switches are read in (the "mini-ads" preferences are opened from it). */
open class ToggleScope(@JvmField val source: Context)
