/*
 * Holds the integer resource values used by the purchase screens, grouped by kind in nested
 * classes for animations, drawables, view ids, layouts and strings. DataBinderMapperImpl in this
 * package reads the layout group to key its layoutIds table. Within each nested class the entries
 * are listed by name, and their values rise strictly in the same order, so no two entries of one
 * kind share a value. The fields are static but not final, so they are read at run time rather
 * than folded in as constants, and they cannot serve as switch case labels.
 */
package mini.moon.iapv4;

public final class IapResources {

  /**
   * The private constructor keeps this holder from being instantiated, so all access goes through
   * the static nested classes.
   */
  private IapResources() {}

  public static final class anim {
    public static int animation_slide_from_right = 0x7f01000c;

    public static int animation_slide_to_left = 0x7f01000d;

    public static int nothing = 0x7f010032;

    public static int slide_down = 0x7f010033;

    public static int slide_in_left = 0x7f010034;

    public static int slide_out_right = 0x7f010035;

    public static int slide_up = 0x7f010036;
  }

  public static final class drawable {
    public static int background_best_value = 0x7f08020c;

    public static int background_button_purchase = 0x7f08020d;

    public static int background_plan_selected = 0x7f08020e;

    public static int background_plan_unselect = 0x7f08020f;

    public static int baseline_arrow_back_24 = 0x7f080210;

    public static int circle_black_alpha = 0x7f08024e;

    public static int ic_banner_purchase_one_time = 0x7f080270;

    public static int ic_premium_purchase = 0x7f0802d3;

    public static int ic_purchase_baseline_close_24 = 0x7f0802d6;

    public static int ic_purchase_feature_checked = 0x7f0802d7;
  }

  public static final class id {
    public static int bt_close = 0x7f0a0080;

    public static int bt_plan = 0x7f0a0081;

    public static int bt_remove_ads = 0x7f0a0082;

    public static int btnDone = 0x7f0a0086;

    public static int rv_feature_unlock = 0x7f0a02e5;

    public static int rv_plan = 0x7f0a02e6;

    public static int tvCancelPurchase = 0x7f0a0370;

    public static int tv_best_value = 0x7f0a038b;

    public static int tv_price = 0x7f0a038d;

    public static int tv_unlock = 0x7f0a0390;

    public static int tv_value_price = 0x7f0a0391;

    public static int tv_value_time = 0x7f0a0392;
  }

  /**
   * These five values are the keys of layoutIds in DataBinderMapperImpl. Changing one before that
   * class is initialized changes which layoutId reaches each binding, and two equal values would
   * let one put overwrite the other.
   */
  public static final class layout {
    public static int activity_purchase = 0x7f0d001c;

    public static int dialog_purchase = 0x7f0d004e;

    public static int item_feature_unlock_view = 0x7f0d005f;

    public static int item_purchase_value_view = 0x7f0d0060;

    public static int upgrade_premium_success_dialog = 0x7f0d010a;
  }

  /**
   * String values form the largest group in this holder, with twenty-six entries, all distinct.
   */
  public static final class string {
    public static int common_cancel_purchase = 0x7f130052;

    public static int common_one_time_payment = 0x7f1300b5;

    public static int common_price_not_found = 0x7f1300bb;

    public static int common_purchase = 0x7f1300bd;

    public static int common_subscription_monthly = 0x7f1300ca;

    public static int common_subscription_weekly = 0x7f1300cb;

    public static int common_subscription_yearly = 0x7f1300cc;

    public static int common_tnc_subscription_message = 0x7f1300cf;

    public static int common_tnc_subscription_title = 0x7f1300d0;

    public static int common_upgrade = 0x7f1300d3;

    public static int one_time_purchase = 0x7f1301d8;

    public static int purchase_best_value = 0x7f1301e9;

    public static int purchase_choose_plan = 0x7f1301ea;

    public static int purchase_continue = 0x7f1301eb;

    public static int purchase_des = 0x7f1301ec;

    public static int purchase_restore_purchase = 0x7f1301ed;

    public static int purchase_title = 0x7f1301ee;

    public static int remove_ads = 0x7f1301f3;

    public static int remove_ads_des = 0x7f1301f4;

    public static int unlock_feature_default_1 = 0x7f13029a;

    public static int unlock_feature_default_2 = 0x7f13029b;

    public static int unlock_feature_default_3 = 0x7f13029c;

    public static int upgrade_premium_success_done = 0x7f13029d;

    public static int upgrade_premium_success_message = 0x7f13029e;

    public static int upgrade_premium_success_title = 0x7f13029f;

    public static int upgrade_to_premium_account = 0x7f1302a0;
  }
}
