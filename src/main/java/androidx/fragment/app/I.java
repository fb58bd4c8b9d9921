package androidx.fragment.app;

import android.os.Bundle;

/**
 * Shrunk name of androidx.fragment.app.FragmentResultListener, whose one method the app's classes
 * implement as a(result, requestKey).
 */
public interface I extends FragmentResultListener {
    void a(Bundle bundle, String key);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        a(result, requestKey);
    }
}
