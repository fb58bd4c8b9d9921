package app.ui2

/** Shows or hides a screen's loading dialog (the one DialogHostImpl caches per context). */
object LoadingDialog {
    fun show(host: DialogHost) = DialogHostImpl.showLoadingDialog(host)

    fun hide(host: DialogHost) = DialogHostImpl.dismissDialog(host)
}
