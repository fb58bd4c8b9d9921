package mini.moon.common;

public final class R {
    private R() {}

    public static final class attr {
        public static int esv_button = 0x7f0401af;
        public static int esv_buttonTextColor = 0x7f0401b0;
        public static int esv_description = 0x7f0401b1;
        public static int esv_descriptionTextColor = 0x7f0401b2;
        public static int esv_imageSrc = 0x7f0401b3;
        public static int esv_title = 0x7f0401b4;
        public static int esv_titleTextColor = 0x7f0401b5;
    }

    public static final class color {
        public static int black = 0x7f06004e;
        public static int blue1 = 0x7f06004f;
        public static int blue2 = 0x7f060050;
        public static int blue_40 = 0x7f060051;
        public static int blue_500 = 0x7f060053;
        public static int gray = 0x7f0600a9;
        public static int primary = 0x7f06037f;
        public static int white = 0x7f0603b6;
        public static int white_87 = 0x7f0603b7;
    }

    public static final class dimen {
        public static int button_normal_radius = 0x7f0702f3;
        public static int button_size_normal = 0x7f0702f4;
        public static int margin_20dp = 0x7f0704ea;
    }

    public static final class drawable {
        public static int bg_button_empty_state = 0x7f08021a;
        public static int bg_common_secondary_button = 0x7f08021d;
        public static int bg_common_white_rounded_10 = 0x7f08021e;
        public static int bg_download_info = 0x7f080227;
        public static int bg_emoji_item = 0x7f080229;
        public static int bg_rate_app_dark_mode = 0x7f08023c;
        public static int bg_rate_button = 0x7f08023d;
        public static int bg_start_selector = 0x7f080240;
        public static int bg_white_rounded_16 = 0x7f080244;
        public static int ic_arrow_right_corner = 0x7f08026d;
        public static int ic_common_no_internet = 0x7f080281;
        public static int ic_diamond = 0x7f080284;
        public static int ic_emoj_1 = 0x7f080286;
        public static int ic_emoj_2 = 0x7f080287;
        public static int ic_emoj_3 = 0x7f080288;
        public static int ic_emoj_4 = 0x7f080289;
        public static int ic_emoj_5 = 0x7f08028a;
        public static int ic_premium_ad = 0x7f0802d2;
        public static int ic_star_normal = 0x7f0802de;
        public static int ic_star_selected = 0x7f0802e0;
        public static int ic_suggest_rate = 0x7f0802e1;
        public static int image_like = 0x7f0802e2;
        public static int inset_16dp = 0x7f0802e4;
        public static int inset_24dp = 0x7f0802e5;
    }

    public static final class font {
        public static int pacifico = 0x7f090001;
        public static int poppins_bold = 0x7f090002;
        public static int poppins_italic = 0x7f090003;
        public static int poppins_medium = 0x7f090004;
        public static int poppins_regular = 0x7f090005;
        public static int roboto_medium = 0x7f090006;
    }

    public static final class id {
        public static int btnAction = 0x7f0a0083;
        public static int btnPrimary = 0x7f0a008d;
        public static int btnSecondary = 0x7f0a0092;
        public static int buttonEmptyState = 0x7f0a009e;
        public static int buttonNoThanks = 0x7f0a009f;
        public static int buttonRateApp = 0x7f0a00a1;
        public static int editText = 0x7f0a00ee;
        public static int imageEmpty = 0x7f0a0135;
        public static int ivClear = 0x7f0a015e;
        public static int ivClose = 0x7f0a015f;
        public static int ivIcon = 0x7f0a0165;
        public static int ivLike = 0x7f0a0166;
        public static int llCustomRating = 0x7f0a0188;
        public static int ratingBar = 0x7f0a02cb;
        public static int textAppName = 0x7f0a033a;
        public static int textDes = 0x7f0a033e;
        public static int textTitle = 0x7f0a0347;
        public static int toolbar = 0x7f0a035c;
        public static int tvMessage = 0x7f0a0379;
        public static int tvPrice = 0x7f0a037e;
        public static int tvTitle = 0x7f0a0387;
    }

    public static final class layout {
        public static int advanced_feature_dialog = 0x7f0d0022;
        public static int bottom_sheet_fragment_rate_app = 0x7f0d0029;
        public static int common_edit_text_activity = 0x7f0d002f;
        public static int common_error_dialog_fragment = 0x7f0d0030;
        public static int emoj_rate_group = 0x7f0d0052;
        public static int empty_state_view = 0x7f0d0053;
        public static int fragment_rate_app = 0x7f0d0054;
        public static int rate_app_dialog = 0x7f0d00fc;
        public static int star_group = 0x7f0d0102;
    }

    public static final class string {
        public static int advanced_feature_dialog_message = 0x7f130020;
        public static int advanced_feature_dialog_success = 0x7f130021;
        public static int advanced_feature_dialog_title = 0x7f130022;
        public static int common_action_cancel = 0x7f13004b;
        public static int common_action_rate_app = 0x7f13004d;
        public static int common_action_rate_app_short = 0x7f13004e;
        public static int common_empty_state_description = 0x7f130065;
        public static int common_empty_state_title = 0x7f130066;
        public static int common_network_error_message = 0x7f1300ae;
        public static int common_not_now = 0x7f1300b3;
        public static int common_open_google_play = 0x7f1300b6;
        public static int common_rate_message = 0x7f1300be;
        public static int common_rate_title = 0x7f1300bf;
        public static int common_retry = 0x7f1300c1;
        public static int common_send_feedback = 0x7f1300c4;
        public static int common_watch = 0x7f1300d6;
        public static int rate_app_title = 0x7f1301ef;
        public static int rate_app_title_app_name = 0x7f1301f0;
        public static int thanks_for_rating = 0x7f130218;
        public static int title_do_you_like_our_app = 0x7f13021a;
        public static int title_the_best_we_can_get = 0x7f13021c;
    }

    public static final class style {
        public static int App_Button_T14 = 0x7f14000b;
        public static int App_Button_T14_OutlineButton = 0x7f14000c;
        public static int Theme_CommonEditTextActivity = 0x7f140236;
    }

    public static final class styleable {
        public static int EmptyStateView_esv_button = 0x00000000;
        public static int EmptyStateView_esv_buttonTextColor = 0x00000001;
        public static int EmptyStateView_esv_description = 0x00000002;
        public static int EmptyStateView_esv_descriptionTextColor = 0x00000003;
        public static int EmptyStateView_esv_imageSrc = 0x00000004;
        public static int EmptyStateView_esv_title = 0x00000005;
        public static int EmptyStateView_esv_titleTextColor = 0x00000006;
        public static int[] EmptyStateView = { 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5 };
    }
}
