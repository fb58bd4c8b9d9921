/*
 * Holds the views of a paged onboarding screen as final fields: the ad view, the next-or-start and
 * skip buttons, a CircleIndicator for the pages and the ViewPager. OnboardingBindingImpl supplies
 * all of them from the slots it collects.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import mini.moon.ads.widget.BottomMediumAdView;

public abstract class OnboardingBinding extends V.f_2 {
  @NonNull
  public final BottomMediumAdView adView;

  @NonNull
  public final TextView nextOrStartButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * OnboardingBindingImpl passes slots 7, 6, 5, 3, 1 and 2 in this parameter order.
   */
  public OnboardingBinding(V.c_2 _bindingComponent, View _root,
      BottomMediumAdView adView, TextView nextOrStartButton, TextView skipButton,
      CircleIndicator pageIndicator, TextView tvShowExtraScreen, ViewPager viewPager) {
    super(_root, 0, _bindingComponent);
    this.adView = adView;
    this.nextOrStartButton = nextOrStartButton;
    this.skipButton = skipButton;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  // Views under the names the screens use (their ids).
  public TextView getBtnSkip() { return skipButton; }
  public TextView getBtnNextOrStart() { return nextOrStartButton; }
}
