/*
 * Holds integer identifiers for app resources, grouped by resource kind into static nested
 * classes: attributes, colors, dimensions, drawables, a font, view ids, layouts, launcher icons,
 * strings, styles, styleable data and XML files. Each field maps a resource name to an opaque int
 * that callers pass to resource and view lookup calls. Outside styleable, each group's values fall
 * in a range of their own, so an id from one group never equals one from another here. The
 * styleable group instead holds array positions and an array that reuses the attr values.
 */
package mini.tools.mcpemods;

/**
 * Used only through its nested classes, for example McpeModsResources.string.app_name. It is final
 * and has no instance state, so it carries nothing beyond the static fields below.
 */
public final class McpeModsResources {
    /**
     * The private constructor keeps the holder from being instantiated. Every member is static, so
     * an instance would have nothing to hold.
     */
    private McpeModsResources() {
    }

    /**
     * Ids of the three custom attributes read by the toolbar style data. These same three values
     * appear, in this order, in styleable.CommonToolbar.
     */
    public static final class attr {
        /**
         * None of these fields is final, so they are not compile-time constants. Java reads them
         * from the field at run time instead of copying them into calling code, and any write to
         * one is seen by every later reader.
         */
        public static int endIcon1 = 2130968985;
        public static int startIcon = 2130969560;
        public static int title = 2130969715;
    }

    /**
     * Color ids, named by the screen or part they colour, such as coin screens, reward-ad screens,
     * language and splash screens. The field holds a lookup key, not an ARGB value, so it must be
     * resolved through the resources before use as a colour.
     */
    public static final class color {
        public static int bg_coin_checkout_activity = 2131099707;
        public static int bg_coin_daily_reward = 2131099708;
        public static int bg_coin_main_activity = 2131099709;
        public static int bg_introduction_fragment = 2131099712;
        public static int bg_language_fragment = 2131099713;
        public static int bg_language_item_solid = 2131099714;
        public static int bg_language_item_stroke = 2131099715;
        public static int bg_native_ad_confirm_exit = 2131099717;
        public static int bg_reward_ads_error_activity = 2131099721;
        public static int bg_reward_ads_main_activity = 2131099722;
        public static int bg_reward_ads_success_activity = 2131099723;
        public static int bg_reward_ads_suggestion_dialog = 2131099724;
        public static int black = 2131099726;
        public static int coin_item = 2131099750;
        public static int primary = 2131100543;
        public static int primary_500 = 2131100544;
        public static int primary_background = 2131100545;
        public static int primary_button = 2131100546;
        public static int primary_text = 2131100551;
        public static int purple_200 = 2131100556;
        public static int purple_500 = 2131100557;
        public static int purple_700 = 2131100558;
        public static int red_500 = 2131100559;
        public static int secondary = 2131100562;
        public static int splash_background = 2131100567;
        public static int splash_text = 2131100568;
        public static int teal_200 = 2131100576;
        public static int teal_700 = 2131100577;
        public static int white = 2131100598;
    }

    /**
     * Dimension ids. The number in a name like dp_10 is part of the key only: the field holds
     * 2131166012, not ten, and has to be resolved to get a pixel size.
     */
    public static final class dimen {
        public static int divider_height = 2131166010;
        /**
         * Fields are ordered by their names as text, and the values rise in that same order, not
         * in numeric-suffix order. For example, dp_16 is 2131166014 and dp_2 is 2131166015. Code
         * must not assume a larger suffix means a larger id, or step from one size to the next by
         * adding one.
         */
        public static int dp_1 = 2131166011;
        public static int dp_10 = 2131166012;
        public static int dp_12 = 2131166013;
        public static int dp_16 = 2131166014;
        public static int dp_2 = 2131166015;
        public static int dp_20 = 2131166016;
        public static int dp_24 = 2131166017;
        public static int dp_28 = 2131166018;
        public static int dp_32 = 2131166019;
        public static int dp_36 = 2131166020;
        public static int dp_4 = 2131166021;
        public static int dp_40 = 2131166022;
        public static int dp_48 = 2131166023;
        public static int dp_50 = 2131166024;
        public static int dp_56 = 2131166025;
        public static int dp_6 = 2131166026;
        public static int dp_64 = 2131166027;
        public static int dp_72 = 2131166028;
        public static int dp_8 = 2131166029;
        public static int dp_80 = 2131166030;
        /**
         * The sp ids start at 2131166715, well after the last dp id (2131166030). Even within one
         * group, an id cannot be derived from a neighbour by adding a fixed offset.
         */
        public static int sp_10 = 2131166715;
        public static int sp_12 = 2131166716;
        public static int sp_14 = 2131166717;
        public static int sp_16 = 2131166718;
        public static int sp_18 = 2131166719;
        public static int sp_20 = 2131166720;
        public static int sp_24 = 2131166721;
    }

    /**
     * Drawable ids for backgrounds, icons and a ripple foreground. The gaps between values, such
     * as 2131231253 to 2131231257, mean the ids are not a dense sequence to be indexed or
     * iterated.
     */
    public static final class drawable {
        public static int baseline_card_giftcard_24 = 2131231249;
        public static int baseline_content_copy_24 = 2131231250;
        public static int baseline_fullscreen_24 = 2131231251;
        public static int baseline_lock_24 = 2131231252;
        public static int bg_ad = 2131231253;
        public static int bg_button_downloading = 2131231257;
        public static int bg_button_play = 2131231259;
        public static int bg_content_detail_button = 2131231265;
        public static int bg_content_footer = 2131231266;
        public static int bg_content_image = 2131231267;
        public static int bg_content_image_shadow = 2131231268;
        public static int bg_content_item = 2131231269;
        public static int bg_content_item_left = 2131231270;
        public static int bg_downloaded = 2131231272;
        public static int bg_favorites = 2131231274;
        public static int bg_home_item = 2131231276;
        public static int bg_lock = 2131231278;
        public static int bg_new = 2131231285;
        public static int bg_pack_item = 2131231287;
        public static int bg_premium = 2131231288;
        public static int bg_premium_pack = 2131231289;
        public static int bg_primary_button = 2131231290;
        public static int bg_search = 2131231295;
        public static int bg_toolbar = 2131231297;
        public static int fg_ripple = 2131231336;
        public static int ic_addons = 2131231339;
        public static int ic_back = 2131231343;
        public static int ic_delete = 2131231363;
        public static int ic_dot = 2131231365;
        public static int ic_empty = 2131231371;
        public static int ic_heart = 2131231419;
        public static int ic_heart_selected = 2131231420;
        public static int ic_launcher_playstore = 2131231430;
        public static int ic_menu = 2131231434;
        public static int ic_premium = 2131231441;
        public static int ic_remove_ads = 2131231448;
        public static int ic_search = 2131231450;
    }

    /**
     * A single font id. Callers resolve it to a typeface through the resources rather than using
     * the number directly.
     */
    public static final class font {
        public static int little_miss_loudon_bold = 2131296256;
    }

    /**
     * View ids, which layouts assign to their views and code uses to find them. Several names come
     * in numbered sets: flCover1 to flCover3, and ivThumbnail1 to ivThumbnail3 alongside
     * ivThumbnail. Each of these is a separate id, so code that fills them in turn has to name
     * each field.
     */
    public static final class id {
        public static int ad_container = 2131361860;
        public static int btnInstall = 2131361928;
        public static int btnOpenGame = 2131361931;
        public static int btnRemainAmount = 2131361934;
        public static int btnRemoveAds = 2131361935;
        public static int btnSaveToGallery = 2131361937;
        public static int btnShowInstruction = 2131361939;
        public static int btnViewSkin = 2131361942;
        public static int button = 2131361944;
        public static int clFooter = 2131361970;
        public static int coinBalanceView = 2131361976;
        public static int downloadView = 2131362018;
        public static int emptyStateView = 2131362036;
        /**
         * flCover1, flCover2 and flCover3 are 2131362057, 2131362058 and 2131362059, one apart
         * here. The name order happens to match the value order, but only because the sorted names
         * agree with it.
         */
        public static int flCover1 = 2131362057;
        public static int flCover2 = 2131362058;
        public static int flCover3 = 2131362059;
        public static int flSkinGLSurface = 2131362060;
        public static int groupDownloadInfo = 2131362078;
        public static int groupExtraInfo = 2131362079;
        public static int imageView = 2131362102;
        public static int ivAd = 2131362139;
        public static int ivAppIcon = 2131362141;
        public static int ivDot = 2131362145;
        public static int ivEnd1 = 2131362146;
        public static int ivFrame = 2131362147;
        public static int ivFullscreen = 2131362148;
        public static int ivLock = 2131362151;
        public static int ivPremium = 2131362152;
        public static int ivSearch = 2131362154;
        public static int ivStart = 2131362158;
        public static int ivThumbnail = 2131362159;
        public static int ivThumbnail1 = 2131362160;
        public static int ivThumbnail2 = 2131362161;
        public static int ivThumbnail3 = 2131362162;
        public static int ivUninstall = 2131362163;
        /**
         * The values jump from ivUninstall (2131362163) to progressBar (2131362502). That gap
         * shows the ids in this group are not contiguous.
         */
        public static int progressBar = 2131362502;
        public static int rcvGuide = 2131362510;
        public static int rcvItems = 2131362511;
        public static int rcvPacks = 2131362513;
        public static int scrollView = 2131362543;
        public static int shimmerDownloadView = 2131362558;
        public static int shimmerFrameLayout = 2131362559;
        public static int shimmerFullscreen = 2131362560;
        public static int skinGLSurfaceView = 2131362568;
        public static int switchHideUnsupportedContent = 2131362598;
        public static int toolbar = 2131362652;
        public static int tvAd = 2131362668;
        public static int tvBuildingSize = 2131362670;
        public static int tvCancel = 2131362671;
        public static int tvCenter = 2131362673;
        public static int tvDescription = 2131362675;
        public static int tvDescriptionLabel = 2131362676;
        public static int tvDownloadInfo = 2131362677;
        public static int tvDownloaded = 2131362678;
        public static int tvFavorites = 2131362679;
        public static int tvInstall = 2131362680;
        public static int tvName = 2131362682;
        public static int tvNew = 2131362683;
        public static int tvOpenGame = 2131362684;
        public static int tvPremium = 2131362685;
        public static int tvSaveToGallery = 2131362687;
        public static int tvSearch = 2131362688;
        public static int tvShowInstruction = 2131362690;
        public static int tvSize = 2131362691;
        public static int tvStep = 2131362693;
        public static int tvTitle = 2131362695;
        public static int tvVersion = 2131362696;
        public static int tvViewSkin = 2131362697;
    }

    /**
     * Layout ids for fragments, list items, a toolbar and a download view. Each is passed to an
     * inflation call to build a view tree, whose child views carry ids from the id group.
     */
    public static final class layout {
        public static int common_toolbar = 2131558450;
        public static int content_detail_fragment = 2131558451;
        public static int content_list_fragment = 2131558452;
        public static int content_list_item_rectangle = 2131558453;
        public static int download_view = 2131558480;
        public static int game_launcher_fragment = 2131558487;
        public static int guide_fragment = 2131558489;
        public static int guide_item = 2131558490;
        public static int home_fragment = 2131558491;
        public static int home_item = 2131558492;
        public static int pack_item = 2131558650;
        public static int packs_fragment = 2131558651;
        public static int skin_fullscreen_fragment = 2131558657;
    }

    /**
     * Launcher icon ids: a plain icon, a round one, and separate background and foreground layers.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_background = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_round = 2131755011;
    }

    /**
     * String ids for UI text, help steps, errors and app configuration. The field gives only the
     * key, and the text itself comes from resolving it, so it can vary with the device's locale.
     */
    public static final class string {
        /**
         * Configuration entries such as the app id, project id and sender id are stored as string
         * resources too. Here they appear only as lookup keys, and their content is not in this
         * code.
         */
        public static int admob_app_id = 2131951647;
        public static int app_name = 2131951652;
        public static int building_help_3 = 2131951671;
        public static int building_help_5 = 2131951672;
        public static int buy_content_error_message = 2131951673;
        public static int choose_minecraft = 2131951687;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951689;
        public static int common_copy_successful = 2131951710;
        public static int common_description = 2131951712;
        public static int common_download = 2131951714;
        public static int common_download_successful = 2131951715;
        public static int common_downloaded = 2131951716;
        public static int common_favorites = 2131951721;
        public static int common_new = 2131951792;
        public static int common_premium = 2131951802;
        public static int common_rating = 2131951808;
        public static int common_success = 2131951821;
        public static int common_uninstall = 2131951825;
        public static int common_uninstall_successful = 2131951826;
        public static int content_is_ready = 2131951833;
        public static int content_list_item_size = 2131951834;
        public static int content_list_item_version = 2131951835;
        public static int developer_id = 2131951847;
        public static int download_info = 2131951849;
        public static int error_install_pack = 2131951869;
        public static int function_build = 2131951878;
        public static int function_preview = 2131951879;
        public static int gallery_app_not_found = 2131951880;
        public static int game_install_description = 2131951881;
        public static int game_launcher_description = 2131951882;
        public static int game_not_installed = 2131951883;
        public static int gcm_defaultSenderId = 2131951884;
        public static int google_api_key = 2131951885;
        public static int google_app_id = 2131951886;
        public static int google_crash_reporting_api_key = 2131951887;
        public static int google_storage_bucket = 2131951888;
        public static int guide = 2131951889;
        /**
         * help_1 to help_9 have the consecutive values 2131951890 to 2131951898. Related steps
         * building_help_3, map_help_3 and seed_help_3 sit elsewhere in the range, so a step list
         * built from these must name each field.
         */
        public static int help_1 = 2131951890;
        public static int help_2 = 2131951891;
        public static int help_3 = 2131951892;
        public static int help_4 = 2131951893;
        public static int help_5 = 2131951894;
        public static int help_6 = 2131951895;
        public static int help_7 = 2131951896;
        public static int help_8 = 2131951897;
        public static int help_9 = 2131951898;
        public static int hide_unsupported_content = 2131951900;
        public static int home = 2131951901;
        public static int home_addons = 2131951902;
        public static int home_buildings = 2131951903;
        public static int home_maps = 2131951904;
        public static int home_seeds = 2131951906;
        public static int home_skins = 2131951908;
        public static int home_textures = 2131951909;
        public static int map_help_3 = 2131951943;
        public static int network_error_title = 2131952075;
        public static int notify_skin_saved = 2131952079;
        public static int open_game = 2131952089;
        public static int open_game_error = 2131952090;
        public static int premium_content_message = 2131952096;
        public static int premium_content_title = 2131952097;
        public static int premium_content_yes = 2131952098;
        public static int premium_pack_message = 2131952099;
        public static int premium_pack_title = 2131952100;
        public static int preparing_content = 2131952101;
        public static int preparing_skin = 2131952102;
        public static int project_id = 2131952104;
        /**
         * Singular and plural text are two separate ids here rather than one quantity resource.
         * Whatever shows an amount has to pick one of the pair itself, for example singular for a
         * count of one.
         */
        public static int remain_amount_plural = 2131952113;
        public static int remain_amount_singular = 2131952114;
        public static int reward_amount_message_plural = 2131952117;
        public static int reward_amount_message_singular = 2131952118;
        public static int reward_amount_received_message_plural = 2131952119;
        public static int reward_amount_received_message_singular = 2131952120;
        public static int reward_amount_title = 2131952121;
        public static int save_fail = 2131952129;
        public static int save_to_gallery = 2131952130;
        public static int save_to_gallery_description = 2131952131;
        public static int save_to_game = 2131952132;
        public static int seed_help_3 = 2131952137;
        public static int show_instructions = 2131952140;
        public static int skin_is_ready = 2131952143;
        public static int skin_saved_notify = 2131952144;
        /**
         * skin_step_number and step_number are separate keys, so the skin flow and the general
         * guide can be given different step wording.
         */
        public static int skin_step_number = 2131952145;
        public static int step_number = 2131952151;
        public static int uninstall_confirmation_message = 2131952280;
        public static int uninstall_confirmation_title = 2131952281;
        public static int view_skin = 2131952289;
        public static int view_skin_description = 2131952290;
    }

    /**
     * Style and theme ids. The T10M to T28M names follow the same text-sorted order as the
     * dimensions, and their values run from 2132017567 to 2132017574.
     */
    public static final class style {
        public static int PrimaryText = 2132017482;
        public static int ShapeAppearanceOverlay_App_Corner8 = 2132017543;
        public static int ShapeAppearanceOverlay_App_CornerSize20 = 2132017545;
        public static int T10M = 2132017567;
        public static int T12M = 2132017568;
        public static int T14M = 2132017569;
        public static int T16M = 2132017570;
        public static int T18M = 2132017571;
        public static int T20M = 2132017572;
        public static int T24M = 2132017573;
        public static int T28M = 2132017574;
        public static int Theme_Base = 2132017717;
        public static int Theme_Main = 2132017726;
        public static int Theme_Toolbar = 2132017810;
    }

    /**
     * Positions into the CommonToolbar array, for reading styled attribute values. A position here
     * is an index, not a resource id: CommonToolbar_title is 2 and picks the third entry.
     */
    public static final class styleable {
        /**
         * Each index matches its attr's place in the array. At index 0 is 2130968985, equal to
         * attr.endIcon1; at 1 is 2130969560, equal to attr.startIcon; at 2 is 2130969715, equal to
         * attr.title. If the array order changes, these indices must change with it, or values get
         * read under the wrong attribute.
         */
        public static int CommonToolbar_endIcon1 = 0;
        public static int CommonToolbar_startIcon = 1;
        public static int CommonToolbar_title = 2;
        /**
         * The array is one shared, mutable object held in a non-final field. Changing an element
         * or replacing the array affects every later lookup of the toolbar attributes.
         */
        public static int[] CommonToolbar = {2130968985, 2130969560, 2130969715};
    }

    /**
     * Ids of XML resources for backup rules, data extraction rules and file provider paths. They
     * are referenced by id, and their content is read only when resolved.
     */
    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int file_provider = 2132148227;
    }
}
