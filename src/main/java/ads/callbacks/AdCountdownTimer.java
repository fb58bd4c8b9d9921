package ads.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mini.moon.ads.NativeAdView;

/**
 * Counts down in one-second steps, showing the remaining seconds in {@link #countText}; on
 * {@link #onFinish} it hides the countdown, reveals {@link #placeholder}, and runs {@link #next}.
 */
public final class AdCountdownTimer extends CountDownTimer {

    public final NativeAdView view;
    public final TextView countText;
    public final ImageView placeholder;
    public final DispatchRunnable next;

    public AdCountdownTimer(
            NativeAdView view,
            long millisInFuture,
            TextView countText,
            ImageView placeholder,
            DispatchRunnable next
    ) {
        // onTick fires about once every 1000 ms until millisInFuture has elapsed.
        super(millisInFuture, 1000);
        this.view = view;
        this.countText = countText;
        this.placeholder = placeholder;
        this.next = next;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows "4", not "5".
        String remaining = String.valueOf(millisUntilFinished / 1000);
        countText.setText(remaining);
    }

    @Override
    public void onFinish() {
        // The view's timer reference is cleared before the countdown is hidden and the next
        // runnable is run.
        view.countdownTimer = null;
        countText.setVisibility(View.GONE);
        placeholder.setVisibility(View.VISIBLE);
        next.run();
    }
}
