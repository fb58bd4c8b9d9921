package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import java.lang.ref.WeakReference
import mini.moon.core.R

/**
 * Modal progress dialog shown while a screen waits for work. DialogHostImpl keeps one per context
 * in [cache], keyed by [dialogId] (the context's hashCode).
 */
class LoadingDialog(context: Context) : Dialog(context) {

    var dialogId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_loading_dialog)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismiss() {
        // Dismissing a dialog whose window is gone (host finished) would throw.
        if (isShowing) super.dismiss()
    }

    companion object {
        @JvmField
        val cache: MutableMap<Int, WeakReference<LoadingDialog>> = HashMap()
    }
}
