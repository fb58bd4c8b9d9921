/*
 * Hosts a single fragment chosen by class name in an intent. createIntent packs the class name,
 * the caller's arguments and display options into extras, and the activity reads them back through
 * cached properties and its status-bar and orientation overrides. On a fresh start, and on every
 * onNewIntent, loadFragmentFromIntent builds the named class by reflection, gives it the whole
 * extras bundle as arguments and adds it to the content view. A missing name or any failure calls
 * finishWithAnimation.
 */
package mini.moon.core.presentation.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import app.ui2.BaseActivity
import app.ui2.SlideOrientation
import app.ui2.StatusBarStyle
import mini.moon.iapv4.R

open class IntentActivity : BaseActivity() {

    companion object FragmentIntentFactory {
        const val DEFAULT_INT = 0
        private const val ARG_FRAGMENT = "arg_fragment"
        private const val ARG_TRANSITION = "arg_transition"
        private const val ARG_STATUS_BAR_COLOR_RES = "arg_status_bar_color_res"
        private const val ARG_STATUS_BAR_STYLE = "arg_status_bar_style"
        private const val ARG_IS_ENABLED_FULLSCREEN = "arg_is_enabled_fullscreen"
        private const val ARG_CUSTOM_FULL_BACK_AD_UNIT = "arg_custom_full_back_ad_unit"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            fragment: Class<out Fragment?>,
            args: Bundle? = null,
            slideOrientation: SlideOrientation = SlideOrientation.HORIZONTAL,
            @ColorRes statusBarColorRes: Int? = null,
            statusBarStyle: StatusBarStyle? = null,
            customFullBackAdUnit: String? = null
        ): Intent {
            return Intent(context, IntentActivity::class.java).apply {
                putExtra(ARG_FRAGMENT, fragment.name)
                // Order matters: args are merged after the fragment name but before the display
                // options, so an args key equal to ARG_FRAGMENT replaces the class name, while the
                // later option keys win over args.
                args?.let {
                    putExtras(it)
                }
                putExtra(ARG_TRANSITION, slideOrientation)
                statusBarColorRes?.let {
                    putExtra(ARG_STATUS_BAR_COLOR_RES, it)
                }
                statusBarStyle?.let {
                    putExtra(ARG_STATUS_BAR_STYLE, it)
                }
                customFullBackAdUnit?.let {
                    putExtra(ARG_CUSTOM_FULL_BACK_AD_UNIT, it)
                }
            }
        }

        /** The same intent, under the name the list screens call. */
        @JvmStatic
        fun newIntent(context: Context, fragment: Class<out Fragment?>, args: Bundle?): Intent =
            createIntent(context, fragment, args)
    }

    /**
     * Falls back to HORIZONTAL when the extra is missing or is not a SlideOrientation, and is
     * cached on first read, so later intents never change it.
     */
    private val orientation by lazy {
        intent.getSerializableExtra(ARG_TRANSITION) as? SlideOrientation
            ?: SlideOrientation.HORIZONTAL
    }

    /**
     * For a class named a.b.Cart the tag is "a.b.Cart_tag"; with no fragment extra it becomes
     * "null_tag".
     */
    private val fragmentTagLazy =
        lazy { "${intent.getStringExtra(ARG_FRAGMENT)}_tag" }

    final override fun getAnalyticsName(): String {
        return fragmentTagLazy.value
    }

    final override fun getStatusBarColorRes(): Int? {
        // A missing extra reads as 0 and comes back as null, so only positive resource ids reach
        // the base class.
        return intent.getIntExtra(ARG_STATUS_BAR_COLOR_RES, DEFAULT_INT).takeIf { it > 0 }
    }

    final override fun getStatusBarStyle(): StatusBarStyle? {
        return intent.getSerializableExtra(ARG_STATUS_BAR_STYLE) as? StatusBarStyle
    }

    final override fun getScreenOrientation(): SlideOrientation {
        return orientation
    }
    final override fun isFullScreen() = intent.getBooleanExtra(ARG_IS_ENABLED_FULLSCREEN, false)


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // After recreation the fragment manager restores the fragment already added, so adding it
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            loadFragmentFromIntent(intent)
        }
    }

    fun loadFragmentFromIntent(intent: Intent?) {
        val arguments = intent?.extras
        if (arguments != null && arguments.containsKey(ARG_FRAGMENT)) {
            // The key was checked just above, and the fragment receives the full extras, ARG_ keys
            // included, as its arguments.
            val className = arguments.getString(ARG_FRAGMENT)!!
            try {
                val fragment =
                    (Class.forName(className).newInstance() as Fragment).also {
                        it.arguments = arguments
                    }
                supportFragmentManager.commitNow {
                    add(android.R.id.content, fragment)
                }
            } catch (e: Exception) {
                finishWithAnimation()
            }
        } else {
            finishWithAnimation()
        }
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Uses the orientation cached from the launch intent, not from the new one; each new
        // intent then adds another fragment on top in the content view.
        if (getScreenOrientation() == SlideOrientation.VERTICAL) {
            overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        } else {
            overridePendingTransition(R.anim.animation_slide_from_right, R.anim.animation_slide_to_left)
        }
        loadFragmentFromIntent(intent)
    }
}
