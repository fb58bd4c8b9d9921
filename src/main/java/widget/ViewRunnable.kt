package widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** A posted action on a view (kind 0, the one used: focus a text field and open the keyboard). */
class ViewRunnable(val view: View, val kind: Int) : Runnable {
    override fun run() {
        // Focuses the field with the cursor at the end and opens the soft keyboard.
        view.requestFocus()
        (view as? EditText)?.let { it.setSelection(it.text?.length ?: 0) }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
