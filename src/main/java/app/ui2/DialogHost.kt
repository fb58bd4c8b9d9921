/*
 * Lets any type that supplies a Context show alert, error and loading dialogs through default
 * methods that forward to DialogHostImpl. Resource-based and error dialogs resolve their strings,
 * then call back into host.showAlertDialog, so overriding that one method changes how all of them
 * are shown. Loading dialogs are shared per context through LoadingDialog.cache, keyed by the
 * context's hash code and held weakly.
 */
package app.ui2

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.dialog.LoadingDialog
import java.lang.ref.WeakReference
import mini.moon.core.R

interface DialogHost {

    /**
     * Every dialog method fetches its Context from here on each call.
     */
    fun getContext2(): Context

    /**
     * Defaults give a cancelable dialog with an OK button and no negative button.
     */
    fun showDialogWithResources(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int = R.string.common_ok,
        positiveAction: (() -> Unit)? = null,
        @StringRes negativeRes: Int? = null,
        negativeAction: (() -> Unit)? = null,
        cancelable: Boolean = true
    ) {
        DialogHostImpl.showDialogWithResources(
            this, titleRes, messageRes, positiveRes, positiveAction, negativeRes, negativeAction, cancelable
        )
    }

    fun showAlertDialog(
        title: String?,
        message: String?,
        positiveButton: String?,
        positiveAction: (() -> Unit)?,
        negativeButton: String?,
        negativeAction: (() -> Unit)?,
        neutralButton: String?,
        neutralAction: (() -> Unit)?,
        cancelable: Boolean
    ) {
        DialogHostImpl.showAlertDialog(
            this, title, message, positiveButton, positiveAction, negativeButton, negativeAction,
            neutralButton, neutralAction, cancelable
        )
    }

    fun showErrorDialog(message: String?) {
        DialogHostImpl.showErrorDialog(this, message)
    }

    fun showLoadingDialog() {
        DialogHostImpl.showLoadingDialog(this)
    }

    fun dismissDialog() {
        DialogHostImpl.dismissDialog(this)
    }

    /**
     * Entry point for callers that hold a host but do not call through its own method.
     */
    companion object {
        fun showErrorDialog(host: DialogHost, message: String?) {
            DialogHostImpl.showErrorDialog(host, message)
        }
    }
}

object DialogHostImpl {

    fun showDialogWithResources(
        host: DialogHost,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        positiveAction: (() -> Unit)?,
        @StringRes negativeRes: Int?,
        negativeAction: (() -> Unit)?,
        cancelable: Boolean
    ) {
        val title = host.getContext2().getString(titleRes)
        val message = host.getContext2().getString(messageRes)
        val positiveButton = host.getContext2().getString(positiveRes)
        // A null negativeRes leaves negativeButton null, so no negative button is shown.
        val negativeButton = negativeRes?.let { host.getContext2().getString(negativeRes) }
        host.showAlertDialog(
            title = title,
            message = message,
            positiveButton = positiveButton,
            positiveAction = positiveAction,
            negativeButton = negativeButton,
            negativeAction = negativeAction,
            neutralButton = null,
            neutralAction = null,
            cancelable = cancelable
        )
    }

    fun showErrorDialog(host: DialogHost, message: String?) {
        val title = host.getContext2().getString(R.string.common_error_title)
        // Null, empty or whitespace-only messages fall back to the generic common_error_message
        // text.
        val safeMessage =
            message?.takeIf { it.isNotBlank() } ?: host.getContext2()
                .getString(R.string.common_error_message)
        val ok = host.getContext2().getString(R.string.common_ok)
        host.showAlertDialog(
            title = title,
            message = safeMessage,
            positiveButton = ok,
            positiveAction = null,
            negativeButton = null,
            negativeAction = null,
            neutralButton = null,
            neutralAction = null,
            cancelable = true
        )
    }
    fun showLoadingDialog(host: DialogHost) {
        host.getContext2()
            .let { context ->
                val hostId = context.hashCode()
                val cache = LoadingDialog.cache
                val dialog = cache[hostId]?.get() ?: LoadingDialog(context).also {
                    it.dialogId = hostId
                    cache.put(hostId, WeakReference(it))
                }

                dialog.show()
            }
    }

    fun dismissDialog(host: DialogHost) {
        host.getContext2()
            .let { context ->
                val hostId = context.hashCode()
                val cache = LoadingDialog.cache
                // Does nothing if no dialog was cached for this context or it has been collected;
                // the entry stays in the cache.
                cache[hostId]?.get()?.dismiss()
            }
    }

    fun showAlertDialog(
        host: DialogHost,
        title: String?,
        message: String?,
        positiveButton: String?,
        positiveAction: (() -> Unit)?,
        negativeButton: String?,
        negativeAction: (() -> Unit)?,
        neutralButton: String?,
        neutralAction: (() -> Unit)?,
        cancelable: Boolean
    ) {
        // Every button gets an ActionClickListener, null actions included; a null button text
        // leaves that button off.
        val dialog = AlertDialog.Builder(host.getContext2())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton, ActionClickListener(positiveAction))
            .setNegativeButton(negativeButton, ActionClickListener(negativeAction))
            .setNeutralButton(neutralButton, ActionClickListener(neutralAction))
            .setCancelable(cancelable)
            .create()
        dialog.show()
    }

}
