package app.home.listeners

import android.view.View
import android.view.ViewGroup
import ads.view.AdContainerView
import androidx.fragment.app.Fragment

/**
 * A value computed on first need, picked by [kind]; 4: the ad containers in the fragment's view
 * (null without a view).
 */
class DeferredActionThunk(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            4 -> {
                val root = (target as Fragment).view ?: return null
                val containers = ArrayList<AdContainerView>()
                collect(root, containers)
                return containers
            }
            else -> throw IllegalArgumentException("DeferredActionThunk kind $kind")
        }
    }

    private fun collect(view: View, into: MutableList<AdContainerView>) {
        if (view is AdContainerView) into.add(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
        }
    }
}
