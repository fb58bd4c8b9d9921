/*
 * Packs a numeric kind and two untyped arguments into a Runnable, so one class can stand in for
 * many unrelated actions. When run() executes, it casts first and second to the types that kind
 * expects and dispatches on them. Kinds 0, 1 and the fallback carry their own logic, and the other
 * kinds forward to static helpers. A mismatched kind and argument pair is not caught at
 * construction; it fails with ClassCastException only when run() executes.
 */
package app.recommended

import android.content.Context
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r1_2
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinPostbackListener
import com.ironsource.cj
import com.ironsource.hl
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.nr
import com.ironsource.pl
import com.ironsource.rr
import com.ironsource.sdk.controller.v_2
import com.ironsource.zr.a
import com.startapp.sdk.internal.mh
import com.unity3d.mediation.LevelPlayAdError

import components.OptionalProvider
import inject.Provider

import mini.moon.core.presentation.ui.common.IntentActivity

import packs.ui.PacksFragment

/**
 * Runs one of several deferred actions, selected by [kind], on [first] and [second].
 */
class DeferredRunnable(val kind: Int, val first: Any, val second: Any) : Runnable {

  /**
   * Fixes kind at 13 and stores the callback as first and the text as second, the order in which
   * branch 13 casts them back.
   */
  constructor(text: String, callback: (String) -> Unit) : this(13, callback, text)

  /**
   * The suppression covers the unchecked cast of first to a function type in kind 13.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val fragment = first as HomeFragment
        val context = fragment.context
        // Fragment.context is null while the fragment is detached, and the action is then dropped
        // without starting anything.
        if (context != null) {
          val starter = IntentActivity.FragmentIntentFactory
          // second must be a String; it becomes the only argument passed to PacksFragment.
          val arguments = bundleOf(
            "arg_mod_key" to (second as String)
          )
          fragment.startActivity(
            starter.createIntent(
              context = context,
              fragment = PacksFragment::class.java,
              args = arguments
            )
          )
        }
      }
      1 -> {
        val controller = first as androidx.fragment.app.f_2.g_2
        val container = second as ViewGroup
        val iterator = controller.c.iterator()
        while (iterator.hasNext()) {
          val operation = (iterator.next() as androidx.fragment.app.f_2.h_2).a
          val view = operation.c.view
          // Entries whose view is null are skipped, so only entries with a created view reach
          // operation.a.a together with the container.
          if (view != null) {
            operation.a.a(view, container)
          }
        }
      }
      2 -> l2_2.k(first as AppLovinPostbackListener, second as String)
      3 -> l2_2.N(first as AppLovinAdDisplayListener, second as AppLovinAd)
      4 -> MaxFullscreenAdImpl.b_2.e(first as MaxFullscreenAdImpl.b_2, second as MaxAd)
      5 -> com.applovin.impl.mediation.h_2.f(first as com.applovin.impl.mediation.h_2, second as Runnable)
      6 -> r1_2.h(first as r1_2, second as String)
      7 -> cj.h(first as cj, second as IronSourceError)
      // Unlike the neighbouring branches, the receiver comes from second and the error from first,
      // so callers must build this kind with the arguments reversed.
      8 -> hl.d(second as hl, first as LevelPlayAdError)
      9 -> pl.i(first as pl, second as String)
      10 -> v_2.i(first as v_2, second as String)
      11 -> a.b(first as rr, second as nr)
      12 -> mh.a(first as Context, second as Runnable)
      13 -> com.vungle.ads.internal.util.g_2.a(second as String, first as (String) -> Unit)
      else -> {
        // Any kind outside 0 to 13 lands here and hands delegate to provider, which is allowed
        // once.
        val provider = first as OptionalProvider
        val delegate = second as Provider
        // If delegate is no longer EMPTY, an earlier run already installed one, so a second run
        // throws.
        if (provider.delegate !== OptionalProvider.EMPTY) {
          throw IllegalStateException("provide() can be called only once.")
        }
        // The pending handler is taken and cleared, and the delegate is installed, in one step
        // under the provider's lock.
        val handler = synchronized(provider) {
          val pending = provider.handler
          provider.handler = null
          provider.delegate = delegate
          pending
        }
        // The handler is called after the block ends, so its work does not run while the
        // provider's lock is held.
        handler.handle(delegate)
      }
    }
  }
}
