/*
 * Holds two list and text callbacks selected by kind. Kind 0 writes the remaining-amount label on
 * the skin detail screen. Any other kind hands a list to the coin screen's adapter.
 */
package app.content.viewmodel

import app.coin.main.CoinListAdapter
import app.ui.binding.SkinDetailBinding
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity
import mini.tools.mcpemods.R

/**
 * Runs one of several callbacks, chosen by [kind], against [target].
 */
class RemainAmountHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    public override fun invoke(
        p1: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                p1 as Int
                val fragment = target as ContentDetailFragment
                val binding = fragment.binding as SkinDetailBinding

                // Only counts above 1 use the plural string: 2 gives plural, while 1, 0 or a
                // negative count give singular.
                val s = if (p1 > 1) {
                    fragment.getString(R.string.remain_amount_plural, p1)
                } else {
                    fragment.getString(R.string.remain_amount_singular, p1)
                }

               binding.remainAmountText.setText(s)


                return Unit
            }

            else -> {
                // The list is passed unchanged; a non-List argument or a differently typed adapter
                // fails the cast.
                p1 as kotlin.collections.List<*>
                (((target as MiniCoinMainActivity)
                        .adapter
                        .value) as CoinListAdapter)
                        .setItems(p1)
                return Unit
            }
        }
    }
}
