/*
 * Answers each config query by reading a key from RemoteConfigSource and falling back when the
 * value is missing. Boolean switches count as on only when the source returns exactly true. The
 * developer id and slide ids fall back to a string resource or slideNumbers(), and the daily
 * reward amount is never below 1. The coins config is built inside a flow: it prefers remote JSON,
 * then an asset named by AdStateHolder.config, then one hard-coded item. It then filters or prices
 * items through ConfigManager and BillingRepository, and any failure is reported to ErrorReporter
 * before the fallback is emitted.
 */
package repo

import android.content.Context
import billing.BillingRepository
import app.coins.GetCoinItem
import app.coins.GetCoinsConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ConfigManager
import flows.FlowAdapter
import app.introduction.slideNumbers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import mini.moon.ads.AdStateHolder
import mini.moon.core.R
import mini.moon.core.data.entity.coin.CoinItemType
import app.remoteconfig.RemoteConfigSource
import analytics.ErrorReporter

class CoreRemoteConfigRepoImpl(
    private val applicationContext: Context,
    private val remoteConfig: RemoteConfigSource,
    private val billingRepository: BillingRepository
) : CoreRemoteConfigRepo {

    /**
     * Keys looked up in the remote config source, not in local preferences.
     */
    companion object {
        private const val PREF_IS_ENABLED_INTRODUCTION_FIRST_OPEN =
            "is_enabled_introduction_first_open"
        private const val PREF_IS_DISABLED_COIN_DAILY_REWARD = "is_disabled_coin_daily_reward"
        private const val PREF_DEVELOPER_ID = "developer_id"
        private const val PREF_IS_ENABLED_MORE_APPS = "is_enabled_more_apps"
        private const val PREF_IS_ENABLED_LANGUAGE_ALL_TIME = "is_enabled_language_all_time"
        private const val PREF_IS_ENABLED_INTRODUCTION_EXTRA_SCREEN =
            "is_enabled_introduction_extra_screen"
        private const val PREF_IS_ENABLED_INTRODUCTION_ALL_TIME =
            "is_enabled_introduction_all_time"
        private const val PREF_GET_COINS_CONFIG = "get_coins_config"
        private const val PREF_IS_ENABLED_BACK_ON_SPLASH_SCREEN =
            "is_enabled_back_on_splash_screen"
        private const val PREF_COIN_DAILY_REWARD_AMOUNT = "coin_daily_reward_amount"
        private const val PREF_INTRODUCTION_SLIDE_IDS = "introduction_slide_ids"
        private const val PREF_IS_ENABLED_INTERNAL_MORE_APPS = "is_enabled_internal_more_apps"
        private const val PREF_IS_DISABLED_PREMIUM = "is_disabled_premium"
        private const val PREF_IS_ENABLED_RECOMMENDATION_BOTTOM_SHEET =
            "is_enabled_recommendation_bottom_sheet"
        private const val PREF_IS_ENABLED_LANGUAGE_FIRST_OPEN = "is_enabled_language_first_open"
    }

    override fun isIntroductionFirstOpenEnabled(): Boolean {
        // Comparing with true turns a null result into false; every boolean switch below uses the
        // same comparison.
        return remoteConfig.getBoolean(PREF_IS_ENABLED_INTRODUCTION_FIRST_OPEN) == true
    }

    override fun isCoinDailyRewardDisabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_DISABLED_COIN_DAILY_REWARD) == true
    }

    override fun getDeveloperId(): String {
        // An empty or blank remote value is treated as unset, and R.string.developer_id is used
        // instead.
        val value = remoteConfig.getString(PREF_DEVELOPER_ID).takeIf { it.isNotBlank() }
        return value ?: applicationContext.getString(R.string.developer_id)
    }

    override fun isMoreAppsEnabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_ENABLED_MORE_APPS) == true
    }

    override fun isLanguageAllTimeEnabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_ENABLED_LANGUAGE_ALL_TIME) == true
    }

    override fun isIntroductionExtraScreenEnabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_ENABLED_INTRODUCTION_EXTRA_SCREEN) == true
    }

    override fun isIntroductionAllTimeEnabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_ENABLED_INTRODUCTION_ALL_TIME) == true
    }

    override fun getCoinsConfig(): Flow<GetCoinsConfig> = FlowAdapter.adapt(flow {
        // A single AD-type item, emitted when no JSON is available or when any step below throws.
        val fallbackCoinsConfig = GetCoinsConfig(
            items = listOf(
                GetCoinItem(
                    "coin_0",
                    "https://drive.google.com/uc?export=download&id=FILE_ID",
                    1,
                    0,
                    "",
                    CoinItemType.AD
                )
            )
        )

        // Parsing, asset reading and the AD-unit check all run inside this block, so any exception
        // among them becomes a report plus the fallback instead of a failed flow.
        val config = runCatching {
            val coinsConfigJson =
                remoteConfig.getString(PREF_GET_COINS_CONFIG).takeIf { it.isNotBlank() }
                    ?: readCoinsConfigFile()

            // A null here means readCoinsConfigFile found no asset name configured; a blank asset
            // is handled the same way.
            if (coinsConfigJson.isNullOrBlank()) {
                return@runCatching fallbackCoinsConfig
            }

            // Malformed JSON throws here and ends in the getOrElse branch below.
            val coinsConfig = Gson().fromJson(coinsConfigJson, GetCoinsConfig::class.java)
            // Ad items need the reward unit enabled, unsupported ones are dropped,
            // purchasable ones get their store price when it can be loaded
            val filteredItems = coinsConfig.items.mapNotNull { item ->
                when {
                    item.type == CoinItemType.AD -> {
                        // Creates the shared ConfigManager on first use, so the unit check has an
                        // instance.
                        if (ConfigManager.instance == null) {
                            ConfigManager.instance = ConfigManager(applicationContext)
                        }
                        val configManager = ConfigManager.instance!!
                        if (configManager.isUnitEnabled("reward_coin")) {
                            item
                        } else {
                            null
                        }
                    }

                    item.type == CoinItemType.UNSUPPORTED -> null

                    else -> {
                        runCatching {
                            // first() waits for one emission; the store price is looked up only
                            // when that value is exactly true.
                            val isPremium = billingRepository.observePremium(item.id).first()
                            val price = if (isPremium == true) {
                                billingRepository.getProductDetails(item.id).first()
                            } else {
                                null
                            }
                            // A null or blank price keeps the price the item already had in the
                            // JSON.
                            if (price.isNullOrBlank()) {
                                item
                            } else {
                                item.copy(price = price)
                            }
                        }.getOrDefault(item)
                    }
                }
            }

            // Example: items [AD, UNSUPPORTED, purchasable] with the reward_coin unit disabled
            // leave only the purchasable item.
            coinsConfig.copy(items = filteredItems)
        }.getOrElse { exception ->
            ErrorReporter.report(applicationContext, "on_get_coins_config_error", exception, null)
            fallbackCoinsConfig
        }
        // Emitted outside runCatching, so an exception from the collector is not caught here.
        emit(config)
    })

    private fun readCoinsConfigFile(): String? {
        // A null AdStateHolder.config throws here, and because this runs inside the runCatching
        // above, the fallback config is emitted.
        val defaultGetCoinsConfig = AdStateHolder.config!!.defaultGetCoinsConfig
        if (defaultGetCoinsConfig.isNullOrBlank()) return null

        // Reads the whole asset as text; use closes the reader even if reading throws.
        return applicationContext.assets.open(defaultGetCoinsConfig).bufferedReader().use { it.readText() }
    }

    override fun isBackOnSplashScreenEnabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_ENABLED_BACK_ON_SPLASH_SCREEN) == true
    }

    override fun getCoinDailyRewardAmount(): Int {
        // Example: a missing value gives 0 and then 1, a value of -3 also gives 1, and 5 stays 5.
        // toInt keeps only the low 32 bits of values beyond the Int range.
        val value = remoteConfig.getLong(PREF_COIN_DAILY_REWARD_AMOUNT) ?: 0
        val safeValue = if (value > 0) value.toInt() else 1
        return safeValue
    }

    override fun getIntroductionSlideIds(): List<Int> {
        return runCatching {
            // runCatching is inline, so this return exits getIntroductionSlideIds directly with
            // the default slides.
            val json = remoteConfig.getString(PREF_INTRODUCTION_SLIDE_IDS).takeIf { it.isNotBlank() }
                ?: return slideNumbers()
            val listType = object : TypeToken<List<Int>>() {}.type
            // JSON null or an empty array falls back to slideNumbers(); malformed JSON throws and
            // is reported below.
            Gson().fromJson<List<Int>?>(json, listType)?.takeIf { it.isNotEmpty() }
                ?: slideNumbers()
        }.getOrElse { exception ->
            ErrorReporter.report(applicationContext, "error_get_introduction_slide_ids", exception, null)
            slideNumbers()
        }
    }

    override fun isInternalMoreAppsEnabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_ENABLED_INTERNAL_MORE_APPS) == true
    }

    override fun isPremiumDisabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_DISABLED_PREMIUM) == true
    }

    override fun isRecommendationBottomSheetEnabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_ENABLED_RECOMMENDATION_BOTTOM_SHEET) == true
    }

    override fun isLanguageFirstOpenEnabled(): Boolean {
        return remoteConfig.getBoolean(PREF_IS_ENABLED_LANGUAGE_FIRST_OPEN) == true
    }
}
