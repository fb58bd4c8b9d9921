// Stand-in for an insets listener (OnApplyWindowInsetsListener), under the name the app's merged classes use: only what they name.
package view;

import android.view.View;

public interface InsetsListener {
    ViewInsets callback(View view, ViewInsets insets);
}
