package util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import callback.ItemCallback;

/**
 * The binding adapters the bindings call (also reached as app.bindingadapters., app.ads. and
 * app.ui2.ViewBindingAdapters).
 */
public final class ViewBindingAdapters {
  private ViewBindingAdapters() {
  }

  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** Loads the image at url into view, reporting the outcome to callback. */
  public static void loadImage(ImageView view, String url, ItemCallback callback) {
    Glide.with(view).load(url).listener(callback).into(view);
  }

  /** Loads the image at url into view, showing placeholder while it loads. */
  public static void loadImage(ImageView view, String url, Drawable placeholder) {
    Glide.with(view).load(url).placeholder(placeholder).into(view);
  }

  /** Loads the image at url into view with the given request options. */
  public static void loadImage(ImageView view, String url, RequestOptions options) {
    Glide.with(view).load(url).apply(options).into(view);
  }
}
