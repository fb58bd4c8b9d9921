/*
 * Groups the ad module's Android resource ids into nested holder classes by resource type, with
 * one static int per resource name. NativeAdView reads the NativeAdView styleable array and its
 * ad_size index to learn its size. It then picks one of the admob layouts and finds its child
 * views through values in the id holder. Every field is a non-final static. Its value is therefore
 * read at run time instead of being folded into callers, and none of them can serve as a switch
 * case label.
 */
package mini.moon.ads;

public final class AdResourceIds {

  /**
   * The private constructor keeps the outer class from being created from outside. It only acts as
   * a namespace for the nested holders.
   */
  private AdResourceIds() {
  }

  /**
   * Attribute ids. Each value here reappears as the single entry of a styleable array below:
   * ad_size in NativeAdView and backgroundColor in StyleableAdView. Changing one without the other
   * leaves the two out of step.
   */
  public static final class attr {
    public static int ad_size = 2130968617;
    public static int backgroundColor = 2130968648;
  }

  /**
   * Layout ids. NativeAdView chooses among the four admob_native_ad_view entries by ViewStyle.
   * FULL_SCREEN, SMALL and COLLAPSIBLE each map to their own layout, and any other style maps to
   * admob_native_ad_view.
   */
  public static final class layout {
    public static int admob_native_ad_view = 2131558430;
    /**
     * NativeAdView refers to this field by exactly this spelling, so a rename has to be made in
     * both places.
     */
    public static int admob_native_ad_view_collapsbile = 2131558431;
    public static int admob_native_ad_view_full_screen = 2131558432;
    public static int admob_native_ad_view_small = 2131558433;
    public static int max_native_ad_view = 2131558531;
    public static int max_native_ad_view_collapsible = 2131558532;
    public static int max_native_ad_view_full_screen = 2131558533;
    public static int max_native_ad_view_small = 2131558534;
    public static int startio_native_ad_view = 2131558659;
    public static int startio_native_ad_view_collapsible = 2131558660;
    public static int startio_native_ad_view_full_screen = 2131558661;
    public static int startio_native_ad_view_small = 2131558662;
    public static int mini_interstitial_ad_dialog_fragment = 2131558601;
    public static int mini_interstitial_ad_loading_fragment = 2131558602;
    public static int mini_bottom_small_native_ad_view = 2131558592;
    public static int mini_bottom_collapsible_native_ad_view = 2131558591;
    public static int mini_full_screen_native_ad_fragment = 2131558599;
    public static int mini_collapsible_native_ad_shared_view = 2131558598;
    public static int mini_collapsible_native_ad_header = 2131558597;
    public static int mini_full_screen_native_ad_shared_view = 2131558600;
    public static int mini_native_ad_background_shared_view = 2131558605;
    public static int mini_medium_native_ad_shared_view = 2131558603;
    public static int mini_medium_native_ad_view = 2131558604;
    public static int mini_small_native_ad_shared_view = 2131558609;
    public static int mini_small_native_ad_view = 2131558610;
    public static int common_ad_list_item = 2131558446;
    public static int common_load_more = 2131558449;
    public static int mini_rewarded_ads_suggestion_dialog_fragment = 2131558608;
    public static int mini_rewarded_ads_result_activity = 2131558607;
    public static int mini_rewarded_ads_main_fragment = 2131558606;
    public static int app_confirm_exit_dialog = 2131558435;
    public static int mini_ad_loading_view = 2131558590;
    public static int media_view_background_shared_view = 2131558582;
  }

  /**
   * View ids for lookups inside inflated layouts. NativeAdView resolves primary, body, cta, icon
   * and background right after inflating, and it resolves ivCollapse when the ad network is set.
   * findViewById returns null when the inflated layout has no view with the given id.
   */
  public static final class id {
    public static int primary = 2131362499;
    public static int body = 2131361911;
    public static int cta = 2131361989;
    public static int icon = 2131362091;
    public static int background = 2131361901;
    public static int media_view = 2131362401;
    public static int native_ad_view = 2131362441;
    public static int tvCountDown = 2131362674;
    public static int ivClose = 2131362143;
    public static int clContent = 2131361969;
    public static int viewContainer = 2131362716;
    public static int llAdHeader = 2131362182;
    public static int llAdContent = 2131362181;
    public static int viewDivider = 2131362717;
    public static int viewBorder = 2131362715;
    public static int collapsible = 2131361978;
    public static int full_screen = 2131362066;
    public static int medium = 2131362402;
    public static int small = 2131362571;
    public static int rlCollapsibleNativeAdSharedView = 2131362529;
    public static int viewBackground = 2131362714;
    public static int mediaViewContainer = 2131362400;
    public static int mediaViewBackground = 2131362399;
    public static int cvNativeAd = 2131361996;
    public static int ivAdGallery = 2131362140;
    public static int guideline = 2131362083;
    public static int nativeAdView = 2131362440;
    public static int konfettiView = 2131362167;
    public static int textTitle = 2131362631;
    public static int tvTitle = 2131362695;
    public static int shimmerFrameLayout = 2131362559;
    public static int ad_notification_view = 2131361863;
    public static int llText = 2131362186;
    public static int ivReward = 2131362153;
    public static int ivStar1 = 2131362155;
    public static int ivStar2 = 2131362156;
    public static int ivStar3 = 2131362157;
    public static int btnContinue = 2131361925;
    public static int btnCancel = 2131361924;
    public static int progressBar = 2131362502;
    public static int btnWatch = 2131361943;
    public static int textCancel = 2131362620;
    public static int textConfirm = 2131362621;
    public static int btnRemoveAds = 2131361935;
    public static int fragmentContainerView = 2131362064;
    public static int tvMessage = 2131362681;
    public static int btnDone = 2131361926;
    public static int ivCollapse = 2131362144;
    public static int ad_container = 2131361860;
  }

  /**
   * Color ids, one int per named color resource. They are meant to be passed wherever an API
   * expects a color resource id, not a color value.
   */
  public static final class color {
    public static int black = 2131099726;
    public static int blue_400 = 2131099730;
    public static int common_gray = 2131099766;
    public static int white = 2131100598;
    public static int common_color_text_content = 2131099754;
    public static int txt_interstitial_ad_loading_message = 2131100596;
    public static int common_grey_400 = 2131099768;
    public static int common_grey_100 = 2131099767;
    public static int txt_ad_attribution = 2131100595;
    public static int primary = 2131100543;
    public static int bg_ad_divider = 2131099705;
    public static int ic_ad_collapse = 2131099823;
    public static int bg_ad_collapse = 2131099704;
    public static int bg_ad_icon = 2131099706;
    public static int bg_ad_attribution = 2131099703;
    public static int bg_interstitial_ad_loading_indicator = 2131099711;
    public static int bg_interstitial_ad_loading = 2131099710;
    public static int native_ad_divider = 2131100539;
    public static int bg_media_view_default = 2131099716;
    public static int bg_native_ad_confirm_exit = 2131099717;
    public static int bg_reward_ads_suggestion_dialog = 2131099724;
    public static int bg_reward_ads_success_activity = 2131099723;
    public static int bg_reward_ads_error_activity = 2131099721;
    public static int bg_reward_ads_main_activity = 2131099722;
  }

  /**
   * Dimension ids. A value must be turned into pixels through the resources before use; the int
   * itself is an id, not a size.
   */
  public static final class dimen {
    public static int small_native_ad_width = 2131166714;
    public static int close_ad_size = 2131165945;
    public static int native_ad_choise_width = 2131166696;
    public static int native_ad_choice_height = 2131166695;
    public static int small_native_ad_height = 2131166713;
    public static int banner_height = 2131165935;
    public static int medium_native_ad_radius = 2131166496;
    public static int collapsible_native_ad_height = 2131165946;
    public static int margin_8 = 2131166445;
    public static int ad_view_border_size = 2131165925;
    public static int margin_2 = 2131166441;
    public static int margin_12 = 2131166439;
    public static int common_margin_normal = 2131165947;
    public static int margin_small = 2131166447;
    public static int padding_huge = 2131166712;
  }

  /**
   * Drawable ids, one per named background, border or icon resource.
   */
  public static final class drawable {
    public static int bg_confirm_exit_button = 2131231264;
    public static int bg_native_ad_button = 2131231282;
    public static int bg_native_ad_collapse = 2131231283;
    public static int bg_native_ad_icon = 2131231284;
    public static int bg_native_ad_attribution = 2131231281;
    public static int bg_confirm_exit = 2131231263;
    public static int bg_medium_native_ad_view = 2131231280;
    public static int bg_bottom_medium_native_ad_view = 2131231256;
    public static int border_bottom_medium_native_ad_view = 2131231301;
    public static int bg_medium_native_ad_attribution = 2131231279;
    public static int bg_outline = 2131231286;
    public static int ic_rewarded_ads = 2131231449;
    public static int bg_bottom_ad_view = 2131231255;
    public static int bg_rewarded_ads_suggestion = 2131231294;
  }

  /**
   * String ids, one per named text resource.
   */
  public static final class string {
    public static int common_action_yes = 2131951695;
    public static int common_gdpr_feature_message = 2131951722;
    public static int common_action_no = 2131951692;
    public static int common_title_confirm_exit = 2131951822;
    public static int common_loading_ads = 2131951789;
    public static int title_ad_choce = 2131952153;
    /**
     * Unlike the literals around them, these two entries copy their ids from the app's generated
     * R.string class. They take whatever values that class holds when this holder class is
     * initialized.
     */
    public static int reward_ads_display_error_title = mini.tools.mcpemods.R.string.reward_ads_display_error_title;
    public static int reward_ads_display_success_title = mini.tools.mcpemods.R.string.reward_ads_display_success_title;
  }

  /**
   * Array and index pairs in the form obtainStyledAttributes and TypedArray expect. The array
   * lists the attribute ids to fetch, and the index field is a position inside that array.
   */
  public static final class styleable {
    public static int[] StyleableAdView = {2130968648};
    /**
     * Left at its default of 0, which is the position of backgroundColor in the one-element
     * StyleableAdView array.
     */
    public static int StyleableAdView_backgroundColor;
    public static int[] NativeAdView = {2130968617};
    /**
     * Also 0: the position of ad_size in the NativeAdView array. NativeAdView's constructor passes
     * it to TypedArray.getInt.
     */
    public static int NativeAdView_ad_size;
  }

  /**
   * Raw resource ids.
   */
  public static final class raw {
    public static int keep = 2131886085;
  }

  /**
   * XML resource ids.
   */
  public static final class xml {
    public static int network_security_config = 2132148229;
  }

  /**
   * Font resource ids, one per weight or style of the font family.
   */
  public static final class font {
    public static int poppins_bold = 2131296258;
    public static int poppins_italic = 2131296259;
    public static int poppins_medium = 2131296260;
    public static int poppins_regular = 2131296261;
  }

  /**
   * Theme and style ids.
   */
  public static final class style {
    public static int Theme_MiniFullScreenDialog = 2132017806;
    public static int Theme_MiniRewardAdsErrorActivity = 2132017807;
    public static int Theme_MiniRewardAdsMainActivity = 2132017808;
    public static int Theme_MiniRewardAdsSuccessActivity = 2132017809;
  }
}
