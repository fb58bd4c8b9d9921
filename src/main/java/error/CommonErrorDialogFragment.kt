/*
 * Shows one of two title-and-message pairs, chosen by the error code passed in, and reports the OK
 * tap to the parent fragment manager. The result bundle is empty, so the listener learns only that
 * OK was pressed, not which error was shown.
 */
package error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import mini.moon.core.R

/**
 * The common error dialog (Parcelable CommonError under "arg_common_error"). Closing it with OK
 * sets the fragment result "common_error_request_key", which the host turns into its retry.
 */
class CommonErrorDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.common_error_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling turned off, back presses and outside taps do not close the dialog, so
        // the user leaves it through OK, which sends the result.
        isCancelable = false
        val error = arguments?.getParcelable<CommonError>("arg_common_error")
        // A missing bundle or argument gives a null error, which is unequal to NETWORK and falls
        // back to the generic texts. For example, code 7 picks the network texts and code 3 the
        // generic ones.
        val network = error?.code == CommonError.NETWORK
        view.findViewById<TextView>(R.id.tvErrorTitle)!!.setText(
            if (network) R.string.network_error_title else R.string.common_error_title
        )
        view.findViewById<TextView>(R.id.tvErrorMessage)!!.setText(
            if (network) R.string.network_error_message else R.string.common_error_message
        )
        view.findViewById<View>(R.id.btnErrorOk)!!.setOnClickListener {
            parentFragmentManager.setFragmentResult("common_error_request_key", Bundle())
            // Allowing state loss lets the tap close the dialog even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}
