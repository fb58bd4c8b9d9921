package base

import androidx.fragment.app.Fragment

/** A launcher screen that can try its last action again. */
abstract class GameLauncherFragment2 : Fragment() {
    abstract fun retry()
}
