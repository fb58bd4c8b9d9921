/*
 * Adapts one-argument callbacks to UI actions: the integer kind picks a branch, and both the
 * untyped argument and target are cast to what that branch expects. A kind paired with the wrong
 * target or argument type fails with a ClassCastException. Branches cover showing a reward dialog,
 * starting a pack install after checking that the game is installed, clearing serializer
 * annotations, refreshing a utility list and choosing a subscription plan. Every branch returns
 * Unit.
 */
package app.content.viewmodel

import O5.m0_2
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import app.billing.SubscriptionPlan
import analytics.AnalyticsLogger
import app.launcher.GalleryPermissionListener
import app.launcher.GameLauncherFragment
import app.list.BaseUtilityFragment
import com.karumi.dexter.Dexter
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import mini.tools.mcpemods.R

/**
 * Runs one of several callbacks, chosen by [kind], against [target].
 */
class ActionHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * Takes the argument as Any? so that one class can stand in for callbacks of different
     * parameter types.
     */
    public override fun invoke(
        p1: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                p1 as Unit
                // The let returns p1, which is the Unit the caster just checked, so this branch
                // also yields Unit.
                return (target as ContentDetailFragment).showRewardDialog().let { p1 }
            }

            1 -> {
                p1 as View
                val fragment = target as GameLauncherFragment
                val context = fragment.requireContext()
                // The content's id map becomes the string parameters of the click_content_install
                // analytics event, one bundle entry per map key.
                val params = fragment.viewModel.content.toIdMap()
                if (context != null) {
                    val analytics = AnalyticsLogger.get(context)
                    val bundle = Bundle()
                    params.forEach { entry -> bundle.putString(entry.key, entry.value) }
                    analytics.logger().logEvent(bundle, "click_content_install")
                }
                val context1 = fragment.requireContext()

                // getPackageInfo throws NameNotFoundException when the package is absent, so the
                // exception doubles as the "not installed" test and stops the install with an
                // error message.
                try {
                    context1.packageManager.getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES)
                } catch (e: PackageManager.NameNotFoundException) {
                    fragment.showError(R.string.game_not_installed)
                    return Unit
                }
                // Below Android Q (API 29) the WRITE_EXTERNAL_STORAGE permission is requested
                // first, and GalleryPermissionListener handles the result; on Q and later
                // installPack runs at once.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    Dexter.withContext(fragment.requireContext())
                            .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(GalleryPermissionListener(fragment))
                            .check()
                } else {
                    fragment.installPack()

                }


                return Unit
            }

            2 -> {
                p1 as ClassSerialDescriptorBuilder
                target as m0_2
                // The target cast only checks its type; the builder's annotations are always reset
                // to an empty list.
                p1.annotations = emptyList()
                return Unit
            }

            3 -> {
                (target as BaseUtilityFragment<*>).run {
                    // The adapter's items are replaced wholesale with a freshly built list.
                    adapter.value.setItems(buildItems())
                }
                return Unit
            }

            else -> {
                // Any kind other than 0–3 lands here.
                val plan = p1 as SubscriptionPlan
                val activity = target as SubscriptionPurchaseActivity
                activity.purchaseViewModel.selectedPlan = plan
                // INVISIBLE rather than GONE keeps the badge's layout space, so the layout does
                // not shift between plans.
                activity.viewBinding.badgeView.setVisibility(if (plan.showBadge) View.VISIBLE else View.INVISIBLE)
                return Unit
            }
        }
    }
}
