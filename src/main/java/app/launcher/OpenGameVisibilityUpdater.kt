/*
 * Used as the contentState observer: shows the open-game label and button only while the item is
 * installed.
 */
package app.launcher

import androidx.core.view.isVisible
import app.model.ContentUiModel

class OpenGameVisibilityUpdater(
    private val receiver: GameLauncherFragment,
) : (ContentUiModel) -> Unit {
    override fun invoke(it: ContentUiModel) {
        receiver.binding.run {
            tvOpenGame.isVisible = it.isInstalled
            btnOpenGame.isVisible = it.isInstalled
        }
    }
}
