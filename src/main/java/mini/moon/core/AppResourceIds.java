/*
 * Groups integer resource ids into one static nested class per kind (array, color, drawable, id,
 * layout, string, style), so callers write names such as AppResourceIds.string.app_name. The outer
 * class only holds these classes: it has a private constructor and no methods, and nothing here
 * reads or writes the fields after they are set. Each field gets a fixed literal when its nested
 * class is first initialized. Within every nested class the names are listed in ASCII order, and
 * the values rise strictly in that same order, so no value repeats inside a class. The value
 * ranges of different classes do not overlap either.
 */
package mini.moon.core;

/**
 * Resource ids of the core module.
 */
public final class AppResourceIds {
    /**
     * Private so the holder itself can't be created; every member is static and reached through
     * the class name. The nested classes declare no constructor of their own, so each gets Java's
     * implicit default one.
     */
    private AppResourceIds(){}

    /**
     * Holds a single entry; the value 2130903040 lies below every range used by the other nested
     * classes.
     */
    public static final class array {
        /**
         * Like every field in this file, it is public static but not final, so it is not a
         * compile-time constant. It can't be used as a switch case label, each read loads the
         * field's current value, and any code can reassign it, which changes the id seen by every
         * later reader.
         */
        public static int subscription_features = 2130903040;
    }

    /**
     * Most entries carry a bg_ prefix followed by the screen or item they belong to. Sorted by
     * name, coin_item (2131099750) comes before splash_background, whose value jumps to
     * 2131100567, yet the order still rises.
     */
    public static final class color {
        public static int base_utility_item_tint = 2131099702;
        public static int bg_coin_checkout_activity = 2131099707;
        public static int bg_coin_daily_reward = 2131099708;
        public static int bg_coin_main_activity = 2131099709;
        public static int bg_introduction_fragment = 2131099712;
        public static int bg_language_fragment = 2131099713;
        /**
         * Solid and stroke are two separate ids with adjacent values 2131099714 and 2131099715;
         * neither can stand in for the other.
         */
        public static int bg_language_item_solid = 2131099714;
        public static int bg_language_item_stroke = 2131099715;
        public static int bg_native_ad_introduction = 2131099718;
        public static int bg_native_ad_language = 2131099719;
        public static int bg_native_ad_utility = 2131099720;
        public static int bg_utility_fragment = 2131099725;
        public static int coin_item = 2131099750;
        public static int splash_background = 2131100567;
        public static int splash_text = 2131100568;
    }

    /**
     * A new entry belongs at its name's sorted place with a value between its neighbours. For
     * example, ic_gold_coin is 2131231417 and ic_gold_coins right after it is 2131231418.
     */
    public static final class drawable {
        public static int baseline_arrow_back_24 = 2131231248;
        public static int bg_coin_daily_reward_dialog_fragment = 2131231260;
        public static int bg_get_coin_item = 2131231275;
        public static int bg_language_item_selected = 2131231277;
        public static int bg_primary_corner = 2131231291;
        public static int bg_white_corner_8 = 2131231299;
        public static int ic_baseline_account_circle_24 = 2131231345;
        public static int ic_baseline_remove_moderator_24 = 2131231346;
        /**
         * The 43 ic_flag_ entries (afrikaans through zulu) match the 43 common_language_ strings
         * one for one and in the same order. Their suffixes agree except where ic_flag_russia
         * faces common_language_russian, and both lists use ethiopia.
         */
        public static int ic_flag_afrikaans = 2131231374;
        public static int ic_flag_arabic = 2131231375;
        public static int ic_flag_bulgarian = 2131231376;
        public static int ic_flag_catalan = 2131231377;
        public static int ic_flag_chinese = 2131231378;
        public static int ic_flag_croatian = 2131231379;
        public static int ic_flag_czech = 2131231380;
        public static int ic_flag_danish = 2131231381;
        public static int ic_flag_dutch = 2131231382;
        public static int ic_flag_english = 2131231383;
        public static int ic_flag_estonian = 2131231384;
        public static int ic_flag_ethiopia = 2131231385;
        public static int ic_flag_finnish = 2131231386;
        public static int ic_flag_french = 2131231387;
        public static int ic_flag_german = 2131231388;
        public static int ic_flag_greek = 2131231389;
        public static int ic_flag_hebrew = 2131231390;
        public static int ic_flag_hindi = 2131231391;
        public static int ic_flag_hungarian = 2131231392;
        public static int ic_flag_indonesian = 2131231393;
        public static int ic_flag_italian = 2131231394;
        public static int ic_flag_japanese = 2131231395;
        public static int ic_flag_korean = 2131231396;
        public static int ic_flag_latvian = 2131231397;
        public static int ic_flag_lithuanian = 2131231398;
        public static int ic_flag_malay = 2131231399;
        public static int ic_flag_norwegian = 2131231400;
        public static int ic_flag_persian = 2131231401;
        public static int ic_flag_polish = 2131231402;
        public static int ic_flag_portuguese = 2131231403;
        public static int ic_flag_romanian = 2131231404;
        /**
         * Spelled russia, while its string counterpart is common_language_russian. Any lookup that
         * builds one name from the other's suffix has to handle this entry separately.
         */
        public static int ic_flag_russia = 2131231405;
        public static int ic_flag_serbian = 2131231406;
        public static int ic_flag_slovak = 2131231407;
        public static int ic_flag_slovenian = 2131231408;
        public static int ic_flag_spanish = 2131231409;
        public static int ic_flag_swahili = 2131231410;
        public static int ic_flag_swedish = 2131231411;
        public static int ic_flag_thai = 2131231412;
        public static int ic_flag_turkish = 2131231413;
        public static int ic_flag_ukrainian = 2131231414;
        public static int ic_flag_vietnamese = 2131231415;
        public static int ic_flag_zulu = 2131231416;
        public static int ic_gold_coin = 2131231417;
        public static int ic_gold_coins = 2131231418;
        /**
         * Selected and unselect are distinct entries, and unselect sorts after selected by name.
         * Values 2131231421 and 2131231422 are adjacent.
         */
        public static int ic_indicator_selected = 2131231421;
        public static int ic_indicator_unselect = 2131231422;
        /**
         * The four numbered images (1 to 4) line up by number with the four
         * introduction_default_slide_N title and message pairs in the string class. Adding a fifth
         * slide means adding entries to both classes.
         */
        public static int ic_introduction_default_1 = 2131231424;
        public static int ic_introduction_default_2 = 2131231425;
        public static int ic_introduction_default_3 = 2131231426;
        public static int ic_introduction_default_4 = 2131231427;
        public static int ic_language = 2131231429;
        public static int ic_more_app = 2131231435;
        public static int ic_privacy = 2131231444;
        public static int ic_privacy_settings = 2131231445;
        public static int ic_share = 2131231452;
        public static int ic_star_rate = 2131231455;
    }

    /**
     * Names mix camelCase (btnOk, tvTitle) and snake_case (iv_intro, tv_title). Under ASCII order
     * the underscore sorts after the capital letters, so iv_intro (2131362164) follows ivReward
     * (2131362153).
     */
    public static final class id {
        public static int ad_container = 2131361860;
        public static int btnContinue = 2131361925;
        public static int btnGetCoins = 2131361927;
        public static int btnNextOrStart = 2131361929;
        public static int btnOk = 2131361930;
        public static int btnPay = 2131361932;
        public static int btnSave = 2131361936;
        public static int btnSkip = 2131361940;
        public static int btnUseCoins = 2131361941;
        public static int circleIndicator = 2131361967;
        public static int clContent = 2131361969;
        public static int clRoot = 2131361971;
        public static int coinBalanceView = 2131361976;
        public static int flBannerAd = 2131362056;
        public static int fragmentContainerView = 2131362064;
        public static int groupWarning = 2131362080;
        public static int indeterminateBar = 2131362107;
        public static int ivAppIcon = 2131362141;
        public static int ivClose = 2131362143;
        public static int ivIcon = 2131362149;
        public static int ivReward = 2131362153;
        public static int iv_intro = 2131362164;
        public static int konfettiView = 2131362167;
        public static int llButtons = 2131362183;
        public static int llLoading = 2131362185;
        public static int progress = 2131362501;
        public static int rbSelected = 2131362509;
        public static int rcvItems = 2131362511;
        public static int rcvLanguages = 2131362512;
        public static int recyclerView = 2131362516;
        public static int toolbar = 2131362652;
        public static int tvBalance = 2131362669;
        public static int tvDescription = 2131362675;
        public static int tvMessage = 2131362681;
        public static int tvName = 2131362682;
        public static int tvPrice = 2131362686;
        public static int tvShowExtraScreen = 2131362689;
        public static int tvState = 2131362692;
        public static int tvText = 2131362694;
        /**
         * tvTitle (2131362695) is a different entry from tv_title further down (2131362703).
         */
        public static int tvTitle = 2131362695;
        public static int tvWarning = 2131362698;
        public static int tv_loading = 2131362700;
        public static int tv_subtitle = 2131362702;
        /**
         * Not interchangeable with tvTitle above: the two names carry different values. A lookup
         * that uses one will not match anything registered under the other.
         */
        public static int tv_title = 2131362703;
        public static int viewPager = 2131362719;
    }

    /**
     * Names fall into groups by prefix: base_, core_ and mini_coin_, plus coin_balance_view and
     * get_coin_item. Each layout id is distinct from the id entries in the id class even where the
     * words overlap.
     */
    public static final class layout {
        public static int base_splash_activity = 2131558438;
        public static int base_utility_fragment = 2131558439;
        public static int base_utility_item = 2131558440;
        public static int coin_balance_view = 2131558445;
        public static int core_container_fragment = 2131558454;
        public static int core_introduction_fragment = 2131558455;
        public static int core_language_fragment = 2131558456;
        public static int core_language_item = 2131558457;
        public static int core_loading_dialog = 2131558458;
        public static int core_slide_fragment = 2131558459;
        public static int get_coin_item = 2131558488;
        /**
         * The four mini_coin_ layouts hold consecutive values 2131558593 to 2131558596. Two of
         * them, checkout and main activity, share wording with the Theme_MiniCoin styles and with
         * the bg_coin_ colors.
         */
        public static int mini_coin_checkout_activity = 2131558593;
        public static int mini_coin_daily_reward_dialog_fragment = 2131558594;
        public static int mini_coin_main_activity = 2131558595;
        public static int mini_coin_suggestion_dialog_fragment = 2131558596;
    }

    /**
     * Strings sort by full name. As a result, related texts such as the four
     * introduction_default_slide_N pairs are listed message before title.
     */
    public static final class string {
        public static int account_basic = 2131951644;
        public static int account_premium = 2131951645;
        public static int app_name = 2131951652;
        public static int common_account_type = 2131951690;
        /**
         * Coin wording comes as separate singular and plural ids. This holds for
         * bonus_coin/bonus_coins, get_free_coin/get_free_coins and use_coin/use_coins, and it
         * holds with suffixes for coin_amount, coin_checkout_message and coin_received_message.
         */
        public static int common_bonus_coin = 2131951696;
        public static int common_bonus_coins = 2131951697;
        public static int common_choose_language = 2131951699;
        /**
         * Plural is listed before singular here because p sorts before s, giving 2131951700 for
         * plural and 2131951701 for singular. Each pair is two ids, and the code itself picks
         * which one to use.
         */
        public static int common_coin_amount_plural = 2131951700;
        public static int common_coin_amount_singular = 2131951701;
        public static int common_coin_checkout_message_plural = 2131951702;
        public static int common_coin_checkout_message_singular = 2131951703;
        public static int common_coin_checkout_success = 2131951704;
        public static int common_coin_daily_reward_message = 2131951705;
        public static int common_coin_daily_reward_title = 2131951706;
        public static int common_coin_received_message_plural = 2131951707;
        public static int common_coin_received_message_singular = 2131951708;
        public static int common_continue = 2131951709;
        public static int common_current_language = 2131951711;
        public static int common_done = 2131951713;
        public static int common_error_message = 2131951719;
        public static int common_error_title = 2131951720;
        public static int common_get_coin_message = 2131951723;
        public static int common_get_coins = 2131951724;
        public static int common_get_coins_message = 2131951725;
        public static int common_get_free_coin = 2131951726;
        public static int common_get_free_coins = 2131951727;
        public static int common_get_started = 2131951728;
        /**
         * The 43 language name strings run from 2131951745 to 2131951787 with no gaps. Their order
         * matches the ic_flag_ drawables.
         */
        public static int common_language_afrikaans = 2131951745;
        public static int common_language_arabic = 2131951746;
        public static int common_language_bulgarian = 2131951747;
        public static int common_language_catalan = 2131951748;
        public static int common_language_chinese = 2131951749;
        public static int common_language_croatian = 2131951750;
        public static int common_language_czech = 2131951751;
        public static int common_language_danish = 2131951752;
        public static int common_language_dutch = 2131951753;
        public static int common_language_english = 2131951754;
        public static int common_language_estonian = 2131951755;
        public static int common_language_ethiopia = 2131951756;
        public static int common_language_finnish = 2131951757;
        public static int common_language_french = 2131951758;
        public static int common_language_german = 2131951759;
        public static int common_language_greek = 2131951760;
        public static int common_language_hebrew = 2131951761;
        public static int common_language_hindi = 2131951762;
        public static int common_language_hungarian = 2131951763;
        public static int common_language_indonesian = 2131951764;
        public static int common_language_italian = 2131951765;
        public static int common_language_japanese = 2131951766;
        public static int common_language_korean = 2131951767;
        public static int common_language_latvian = 2131951768;
        public static int common_language_lithuanian = 2131951769;
        public static int common_language_malay = 2131951770;
        public static int common_language_norwegian = 2131951771;
        public static int common_language_persian = 2131951772;
        public static int common_language_polish = 2131951773;
        public static int common_language_portuguese = 2131951774;
        public static int common_language_romanian = 2131951775;
        public static int common_language_russian = 2131951776;
        public static int common_language_serbian = 2131951777;
        public static int common_language_slovak = 2131951778;
        public static int common_language_slovenian = 2131951779;
        public static int common_language_spanish = 2131951780;
        public static int common_language_swahili = 2131951781;
        public static int common_language_swedish = 2131951782;
        public static int common_language_thai = 2131951783;
        public static int common_language_turkish = 2131951784;
        public static int common_language_ukrainian = 2131951785;
        public static int common_language_vietnamese = 2131951786;
        public static int common_language_zulu = 2131951787;
        /**
         * common_loading sorts after common_language_zulu because "lo" follows "la". Its value
         * 2131951788 continues right after that block.
         */
        public static int common_loading = 2131951788;
        public static int common_never = 2131951791;
        public static int common_next = 2131951793;
        public static int common_not_enough_coins = 2131951794;
        public static int common_not_now = 2131951795;
        public static int common_ok = 2131951796;
        public static int common_pay_amount = 2131951800;
        public static int common_pay_error_message = 2131951801;
        public static int common_privacy_settings = 2131951804;
        public static int common_save = 2131951810;
        public static int common_save_language_success = 2131951811;
        public static int common_share = 2131951813;
        public static int common_skip = 2131951816;
        public static int common_subscribe_youtube_channel = 2131951817;
        public static int common_use_coin = 2131951828;
        public static int common_use_coins = 2131951829;
        public static int common_watch_ad = 2131951831;
        public static int contain_ads = 2131951832;
        public static int developer_id = 2131951847;
        public static int home_rate_us = 2131951905;
        public static int home_share = 2131951907;
        /**
         * This one sorts before the slide entries because "s" in show_extra_screen precedes
         * "slide" only by the next letter, h before l.
         */
        public static int introduction_default_show_extra_screen = 2131951911;
        public static int introduction_default_slide_1_message = 2131951912;
        public static int introduction_default_slide_1_title = 2131951913;
        public static int introduction_default_slide_2_message = 2131951914;
        public static int introduction_default_slide_2_title = 2131951915;
        public static int introduction_default_slide_3_message = 2131951916;
        public static int introduction_default_slide_3_title = 2131951917;
        public static int introduction_default_slide_4_message = 2131951918;
        public static int introduction_default_slide_4_title = 2131951919;
        /**
         * The network and common error messages are separate ids with far-apart values (2131952074
         * and 2131951719).
         */
        public static int network_error_message = 2131952074;
        public static int privacy_policy = 2131952103;
        public static int setting = 2131952138;
        public static int share_message = 2131952139;
        /**
         * The four splash_ strings are listed in name order. Their order here says nothing about
         * when each is used.
         */
        public static int splash_fetch_config = 2131952146;
        public static int splash_initialize_ads = 2131952147;
        public static int splash_load_ads = 2131952148;
        public static int splash_request_for_consent_information = 2131952149;
    }

    /**
     * Holds the three themes. The two MiniCoin theme names echo the mini_coin_checkout_activity
     * and mini_coin_main_activity layouts, but this file ties them together only by name.
     */
    public static final class style {
        public static int Theme_MiniCoinCheckoutActivity = 2132017804;
        public static int Theme_MiniCoinMainActivity = 2132017805;
        /**
         * Theme_Toolbar sorts last because T follows M after the shared Theme_ prefix. Its value
         * 2132017810 is the largest in the file.
         */
        public static int Theme_Toolbar = 2132017810;
    }
}
