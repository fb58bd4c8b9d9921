/*
 * Keeps a coin balance in the preference store under pref_coin_balance and mirrors it in a
 * MutableStateFlow for observers. addCoins reads the stored balance rather than the flow, adds the
 * amount, floors the result at zero, and writes both. processDailyReward grants the remotely
 * configured amount at most once per formatted local date, storing that date before adding the
 * coins.
 */
package repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.prefs.PreferencesStore
import app.prefs.core.PreferenceAccessor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

class MiniCoinRepo(
    private val coreSharedPreferences: PreferencesStore,
    private val coreRemoteConfigRepo: CoreRemoteConfigRepo
) {
    val coinBalance = MutableStateFlow(
        max(coreSharedPreferences.sharedPreferences().getInt("pref_coin_balance", 0), 0)
    )

    val balance get() = coinBalance
    val coinStore get() = coreSharedPreferences

    fun addCoins(amount: Int) {
        // Example: a stored 10 with an amount of -15 gives max(-5, 0) = 0; a negative stored value
        // counts as 0.
        val newBalance = max(max(coreSharedPreferences.sharedPreferences().getInt("pref_coin_balance", 0), 0) + amount, 0)
        coreSharedPreferences.sharedPreferences().edit().putInt("pref_coin_balance", newBalance).apply()
        coinBalance.value = newBalance
    }

    fun processDailyReward(): Flow<Boolean> = flow {
        if (coreRemoteConfigRepo.isCoinDailyRewardDisabled()) {
            emit(false)
            return@flow
        }
        
        // The check compares formatted strings, so a reward is due whenever this day-level text
        // differs from the stored one, including a change of calendar day.
        val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        if (currentDate == PreferenceAccessor.getString(coreSharedPreferences, "pref_coin_daily_reward_date")) {
            emit(false)
            return@flow
        }
        
        coreSharedPreferences.sharedPreferences().edit()
            .putString("pref_coin_daily_reward_date", currentDate).apply()
        addCoins(coreRemoteConfigRepo.getCoinDailyRewardAmount())
        emit(true)
    }
}
