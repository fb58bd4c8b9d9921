/*
 * Zero-argument callback whose kind code picks one action on the stored target: reloading a
 * content detail screen, reading a string or reward request from fragment arguments, or returning
 * a delegated call's result.
 */
package app.content.viewmodel

import app.exit.dialog.ConfirmExitDialog
import app.reward.RewardFragment
import app.reward.MiniRewardRequest

class ArgumentProvider(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as ContentDetailFragment).reload()
                return Unit
            }
            2 -> {
                val r = target as ConfirmExitDialog
                val arguments = r.getArguments()
                val string = arguments?.getString("arg_native_key")
                return string
            }
            1 -> {
                val descriptor = target as M5.f_2
                return D2.b_2.l(descriptor, descriptor.k)
            }
            else -> {
                val r = target as RewardFragment
                val arguments = r.getArguments()
                val parcelable = if (arguments != null) arguments.getParcelable<MiniRewardRequest>("arg_reward_request") else null
                // The assertion makes missing arguments or a missing request throw
                // NullPointerException, whereas kind 2 returns null.
                return parcelable!!
            }
        }
    }
}
