/*
 * A FrameLayout that hosts a native ad. Its constructor reads the ad_size attribute into a
 * ViewStyle and inflates the matching admob layout into itself. It then keeps references to the
 * headline, body, call-to-action, icon and background views. Callers attach listeners and then set
 * the ad network. setAdNetwork reveals the collapse control when the layout has one and reports
 * the network to the show listener. destroy releases the ad in the way that network needs. Several
 * accessor names share one field, so they read and write the same listener.
 */
package mini.moon.ads;

import ads.callbacks.AdClickListener;
import ads.callbacks.AdCountdownTimer;
import ads.callbacks.ViewStyle;

import ads.api.AdShowListener;
import ads.api.CollapsibleAdInterceptor;
import ads.api.NativeAdTask;
import ads.api.NativeViewCallback;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsLogger;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class NativeAdView extends FrameLayout {

  public final int layoutRes;
  public final ViewStyle adSize;
  public final TextView primaryText;
  public final TextView bodyText;
  public final TextView ctaText;
  public final ImageView iconView;
  public final View backgroundView;
  public View contentView;
  public AdShowListener adListener;
  public boolean clickedAd;
  public NativeViewCallback nativeViewListener;
  @Nullable
  public AdNetwork adNetwork;
  public Runnable finishCallback;
  public NativeAdTask collapsibleAdListener;
  public AdCountdownTimer countdownTimer;
  public CollapsibleAdInterceptor collapsibleAdInterceptor;
  /** The ad layout currently attached, if any. */
  public View currentView;
  /** The placeholder shown while the ad loads. */
  public View loadingView;
  /** True while a collapsible ad is shown expanded. */
  public boolean isExpanded;

  /** Takes the loading placeholder away, if one is shown. */
  public void removeLoadingView() {
    if (loadingView != null) {
      removeView(loadingView);
      loadingView = null;
    }
  }

  public NativeAdView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    // Passing 0 for both the default style attribute and the default style resource means only the
    // XML attributes and the theme supply values.
    TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, AdResourceIds.styleable.NativeAdView, 0, 0);

    try {
      // When the attribute is missing, 1 is used, which selects the second ViewStyle constant. The
      // int is used directly as an ordinal, so a value outside ViewStyle.values() throws
      // ArrayIndexOutOfBoundsException.
      int adSizeOrdinal = styledAttributes.getInt(AdResourceIds.styleable.NativeAdView_ad_size, 1);
      adSize = ViewStyle.values()[adSizeOrdinal];

      if (adSize == ViewStyle.FULL_SCREEN){
        layoutRes = AdResourceIds.layout.admob_native_ad_view_full_screen;
      }
      else if (adSize == ViewStyle.SMALL) {
        layoutRes = AdResourceIds.layout.admob_native_ad_view_small;
      }
      else if (adSize == ViewStyle.COLLAPSIBLE){
        layoutRes = AdResourceIds.layout.admob_native_ad_view_collapsbile;
      }
      else {
        layoutRes = AdResourceIds.layout.admob_native_ad_view;
      }
    } finally {
      // The TypedArray is recycled even when reading the size throws.
      styledAttributes.recycle();
    }

    final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Because a non-null root is given, the inflated layout is attached as a child of this view.
    // That is why the lookups below can find its views.
    inflater.inflate(layoutRes, this);
    // Each lookup returns null if the chosen layout lacks that id, so callers of the getters must
    // allow for null.
    primaryText = findViewById(AdResourceIds.id.primary);
    bodyText = findViewById(AdResourceIds.id.body);
    ctaText = findViewById(AdResourceIds.id.cta);
    iconView = findViewById(AdResourceIds.id.icon);
    backgroundView = findViewById(AdResourceIds.id.background);
  }

  public final void destroy() {
    if (adNetwork == AdNetwork.ADMOB){
      // For AdMob, the first child is expected to be the SDK's NativeAdView, which is destroyed
      // directly. If it is something else, or there are no children, an error event is logged
      // instead.
      final View contentView = this.getChildAt(0);
      if (contentView instanceof com.google.android.gms.ads.nativead.NativeAdView nativeAdView){
        nativeAdView.destroy();
        return;
      }

      final Context context = getContext();
      if (context != null){
        AnalyticsLogger logger = AnalyticsBuilder.create(context);
        Bundle bundle = new Bundle();
        logger.getTracker().logEvent(bundle, "error_destroy_native_admob");
      }
    }
    else if (adNetwork == AdNetwork.APP_LOVIN){
      // For AppLovin, the finish callback runs once and is then cleared, so a second destroy logs
      // an error event. A null network or any other network does nothing.
      if (finishCallback != null){
        finishCallback.run();
        finishCallback = null;
      }
      else {
        final Context context = getContext();
        if (context != null){
          AnalyticsLogger logger = AnalyticsBuilder.create(context);
          Bundle bundle = new Bundle();
          logger.getTracker().logEvent(bundle, "error_destroy_native_max");
        }
      }
    }
  }

  public final void setAdNetwork(@Nullable AdNetwork adNetwork) {
    this.adNetwork = adNetwork;
    // Only layouts that contain the ivCollapse view get a collapse control. When it is present, it
    // is made visible, wired to a click handler and a view event is logged.
    View collapse = findViewById(AdResourceIds.id.ivCollapse);

    if (collapse != null){
      collapse.setVisibility(VISIBLE);
      collapse.setOnClickListener(new AdClickListener(this, 0));

      final Context context = this.getContext();
      if (context != null){
        AnalyticsLogger logger = AnalyticsBuilder.create(context);
        Bundle bundle = new Bundle();
        logger.getTracker().logEvent(bundle, "cna_view");
      }
    }

    // The listener is told only if it was attached before this call, so setAdListener must come
    // first to receive the network.
    if (adListener != null){
      adListener.onAdNetworkSet(adNetwork);
    }
  }

  public void setAdListener(@Nullable AdShowListener adListener) {
    this.adListener = adListener;
  }

  public void setClickedAd(boolean clickedAd) {
    this.clickedAd = clickedAd;
  }

  public void setNativeAdViewListener(NativeViewCallback nativeViewListener) {
    this.nativeViewListener = nativeViewListener;
  }

  public void setCollapsibleAdListener(@Nullable NativeAdTask collapsibleAdListener) {
    this.collapsibleAdListener = collapsibleAdListener;
  }
  public void setCollapsibleAdInterceptor(CollapsibleAdInterceptor collapsibleAdInterceptor){
    this.collapsibleAdInterceptor = collapsibleAdInterceptor;
  }

  public AdShowListener getShowListener() { return adListener; }

  /**
   * getStyle and getSize both return the same adSize field.
   */
  public ViewStyle getStyle() { return adSize; }

  public ViewStyle getSize() { return adSize; }

  /**
   * The four accessors from here on all read or write nativeViewListener, as
   * setNativeAdViewListener does. Setting through any one of them replaces the value seen by the
   * others.
   */
  public NativeViewCallback getNativeCallback() { return nativeViewListener; }

  public void setNativeCallback(NativeViewCallback callback) { nativeViewListener = callback; }

  public NativeViewCallback getOnInflateListener() { return nativeViewListener; }

  public void setOnInflateListener(NativeViewCallback callback) { nativeViewListener = callback; }

  public TextView getHeadline() { return primaryText; }

  public TextView getCallToAction() { return ctaText; }

  public ImageView getIcon() { return iconView; }

  public TextView getBody() { return bodyText; }

  public CollapsibleAdInterceptor getCollapseCallback() { return collapsibleAdInterceptor; }

  public NativeAdTask getCollapseListener() { return collapsibleAdListener; }

  /**
   * Same as destroy, under another name.
   */
  public final void destroyAd() { destroy(); }
}
