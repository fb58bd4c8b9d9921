package W;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Shrunk name of the runtime's TextViewBindingAdapter; a = setText. */
public final class a_2 {
  private a_2() {
  }

  public static void a(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }
}
