package app.usage

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Counts the uses left of the "download" limit (App.setup sets it in [usages]). Each download or
 * install takes one; a rewarded ad adds uses. The count is kept in the "usage_limit" preferences.
 */
class LimitedUsageManager private constructor(context: Context) {

    /** Limits by use key; the app uses "download". */
    val usages: MutableMap<String, UsageLimit> = HashMap()

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("usage_limit", Context.MODE_PRIVATE)

    private val usageLimit = MutableLiveData<Int>()

    fun getLimit(): Int = usages[KEY]?.limit ?: 0

    fun getUsageLimit(): LiveData<Int> {
        if (usageLimit.value != getLimit()) usageLimit.value = getLimit()
        return usageLimit
    }

    /** A limit of 0 means every use is free. */
    fun isEnabled(): Boolean = getLimit() > 0

    fun getRemainingUsage(): Int = prefs.getInt(REMAINING, getLimit())

    fun getRemainingCount(): Int = getRemainingUsage()

    fun isLimitReached(): Boolean = isEnabled() && getRemainingUsage() <= 0

    /** Takes one use if one is left (always true without a limit); [remaining] shows the new count. */
    suspend fun canUse(remaining: MutableLiveData<Int>): Boolean {
        if (!isEnabled()) return true
        val left = getRemainingUsage()
        if (left <= 0) return false
        prefs.edit().putInt(REMAINING, left - 1).apply()
        remaining.postValue(left - 1)
        return true
    }

    suspend fun canDownload(remaining: MutableLiveData<Int>): Boolean = canUse(remaining)

    /** Adds [amount] uses (a rewarded ad was watched); [remaining] shows the new count. */
    fun addReward(amount: Int, remaining: MutableLiveData<Int>) {
        val left = getRemainingUsage() + amount
        prefs.edit().putInt(REMAINING, left).apply()
        remaining.postValue(left)
    }

    companion object {
        private const val KEY = "download"
        private const val REMAINING = "remaining_download"

        @Volatile
        private var instance: LimitedUsageManager? = null

        fun getInstance(context: Context): LimitedUsageManager =
            instance ?: synchronized(this) {
                instance ?: LimitedUsageManager(context).also { instance = it }
            }
    }
}
