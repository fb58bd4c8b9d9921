package app.reward

/**
 * The outcome of a reward or a coin checkout. Callers also spell the outcomes FAIL,
 * REWARD_ADDED and REWARD_FAILED: those are the same two values.
 */
enum class RewardStatus {
    SUCCESS,
    FAILED;

    companion object {
        val FAIL = FAILED
        val REWARD_ADDED = SUCCESS
        val REWARD_FAILED = FAILED
    }
}
