// Stand-in for Material's exposed-dropdown end-icon delegate (a shrunk internal of
// com.google.android.material.textfield): the dropdown field, its popup flag and the end-icon update.
package textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public DropdownMenuDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /** The end icon shows the popup state; the stand-in draws no icon. */
    public void updateEndIcon(boolean popupShowing) {}
}
