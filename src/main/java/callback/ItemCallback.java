package callback;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image-load listener of one bound row (its binding's `callback` variable), handed to
 * ViewBindingAdapters.loadImage. It lets Glide put the image or the failure into the view.
 */
public class ItemCallback implements RequestListener<Drawable> {
  public final ViewDataBinding binding;

  public ItemCallback(ViewDataBinding binding) {
    this.binding = binding;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target,
      boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
      @NonNull DataSource dataSource, boolean isFirstResource) {
    return false;
  }
}
