/*
 * Holds the integer resource values for the app-recommendation screens, grouped by kind in nested
 * classes. The groups cover colors, dimensions, drawables, fonts, view ids, layouts, a launcher
 * mipmap, strings and shape styles. Within each nested class the entries are listed by name, and
 * their values rise strictly in the same order, so no two entries of one kind share a value. Every
 * field is static but not final, so reads happen at run time, any code can reassign a value, and
 * no field can be used as a switch case label.
 */
package mini.moon.recommendation;

public final class RecommendationResources {

  /**
   * The constructor is private so the holder is never instantiated, and callers reach the values
   * only through the nested classes.
   */
  private RecommendationResources() {}

  public static final class color {
    public static int color_back_ground = 0x7f060067;

    public static int color_text_common = 0x7f060068;

    public static int color_text_content = 0x7f060069;

    public static int green_400 = 0x7f0600aa;

    public static int grey_100 = 0x7f0600ab;

    public static int grey_400 = 0x7f0600ac;

    public static int primary = 0x7f06037f;

    public static int white = 0x7f0603b6;
  }

  public static final class dimen {
    public static int btn_download_size = 0x7f0702f2;

    public static int icon_height_16 = 0x7f070359;

    public static int image_avatar_size = 0x7f07035a;

    public static int image_corner_radius = 0x7f07035b;

    public static int layout_corner_radius = 0x7f07035f;

    public static int layout_recommendation_app_width = 0x7f070360;

    public static int layout_video_review_height = 0x7f070361;

    /**
     * margin_1, margin_12 and margin_16 come before margin_2 because the names sort as text, and
     * their values rise in that same order.
     */
    public static int margin_1 = 0x7f0704e6;

    public static int margin_12 = 0x7f0704e7;

    public static int margin_16 = 0x7f0704e8;

    public static int margin_2 = 0x7f0704e9;

    public static int margin_3 = 0x7f0704eb;

    public static int margin_6 = 0x7f0704ec;

    public static int margin_8 = 0x7f0704ed;

    public static int margin_normal = 0x7f0704ee;

    public static int text_size_12 = 0x7f070603;

    public static int text_size_14 = 0x7f070604;

    public static int text_size_16 = 0x7f070605;

    public static int text_view_height_16 = 0x7f070606;

    public static int text_view_height_24 = 0x7f070607;
  }

  public static final class drawable {
    public static int bg_ad_choice_a = 0x7f080216;

    public static int bg_white_corner = 0x7f080242;

    public static int ic_arrow_square_down = 0x7f08026e;

    public static int ic_button_download = 0x7f080273;

    public static int ic_common_arrow_down_white_16dp = 0x7f08027e;

    public static int ic_common_close_black_24dp = 0x7f08027f;

    public static int ic_common_download_blue_24dp = 0x7f080280;

    public static int ic_common_star_filled_24dp = 0x7f080282;

    public static int ic_error_image = 0x7f08028c;

    public static int ic_star = 0x7f0802dd;

    public static int margin_inset_16dp = 0x7f0802f1;
  }

  /**
   * The two font values are adjacent in number, matching their name order.
   */
  public static final class font {
    public static int poppins_medium = 0x7f090004;

    public static int poppins_regular = 0x7f090005;
  }

  /**
   * View ids form the largest group in this holder, with twenty-one entries.
   */
  public static final class id {
    public static int buttonDownload = 0x7f0a009d;

    public static int cardCover = 0x7f0a00a3;

    public static int cb_show_again = 0x7f0a00a4;

    public static int clContent = 0x7f0a00b1;

    public static int emptyStateView = 0x7f0a00f4;

    public static int imageAvatar = 0x7f0a0132;

    public static int imageCover = 0x7f0a0133;

    public static int imageDownload = 0x7f0a0134;

    public static int imageView3 = 0x7f0a0137;

    public static int imageView4 = 0x7f0a0138;

    public static int ivClose = 0x7f0a015f;

    public static int recycleViewRecommendedApp = 0x7f0a02d3;

    public static int rlDownload = 0x7f0a02e2;

    public static int textAdBadge = 0x7f0a0339;

    public static int textAppTitle = 0x7f0a033b;

    public static int textDescription = 0x7f0a033f;

    public static int textMoreApp = 0x7f0a0341;

    public static int textRate = 0x7f0a0342;

    public static int textSize = 0x7f0a0343;

    public static int tvAd = 0x7f0a036c;

    public static int viewMoreApp = 0x7f0a039e;
  }

  /**
   * These six layout values are all distinct, so each could key its own entry in a SparseIntArray
   * such as layoutIds without one put overwriting another.
   */
  public static final class layout {
    public static int bottom_sheet_recomendation = 0x7f0d002a;

    public static int dialog_recomendation = 0x7f0d004f;

    public static int fragment_recommendation_app = 0x7f0d0055;

    public static int fragment_recommendation_list = 0x7f0d0056;

    public static int item_recommended_app = 0x7f0d0061;

    public static int item_recommended_app_vertical = 0x7f0d0062;
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;
  }

  /**
   * The five string values here rise in name order, from action_download to title_more_app.
   */
  public static final class string {
    public static int action_download = 0x7f13001e;

    public static int common_install = 0x7f130080;

    public static int dont_show_app_again = 0x7f1300e8;

    public static int error_message = 0x7f1300fe;

    public static int title_more_app = 0x7f13021b;
  }

  public static final class style {
    public static int ShapeAppearanceOverlay_App_CornerPercent20 = 0x7f140188;

    public static int ShapeAppearanceOverlay_App_CornerSize8 = 0x7f14018a;
  }
}
