/*
 * Declares the remotely configured switches and values the app reads: feature toggles, a developer
 * id, daily coin reward settings, introduction slide ids, and a coin store configuration that is
 * delivered as a Flow.
 */
package repo

import app.coins.GetCoinsConfig
import kotlinx.coroutines.flow.Flow

interface CoreRemoteConfigRepo {
    fun isIntroductionFirstOpenEnabled(): Boolean
    fun isCoinDailyRewardDisabled(): Boolean
    fun getDeveloperId(): String
    fun isMoreAppsEnabled(): Boolean
    fun isLanguageAllTimeEnabled(): Boolean
    fun isIntroductionExtraScreenEnabled(): Boolean
    fun isIntroductionAllTimeEnabled(): Boolean
    fun getCoinsConfig(): Flow<GetCoinsConfig>
    fun isBackOnSplashScreenEnabled(): Boolean
    fun getCoinDailyRewardAmount(): Int
    fun getIntroductionSlideIds(): List<Int>
    fun isInternalMoreAppsEnabled(): Boolean
    fun isPremiumDisabled(): Boolean
    fun isRecommendationBottomSheetEnabled(): Boolean
    fun isLanguageFirstOpenEnabled(): Boolean
}
