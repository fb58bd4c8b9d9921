package tasks

import ads.callbacks.RewardLoadRunnable

/**
 * Holds what runs when a rewarded load ends: [value] (which shows the cached ad or reports that
 * none was loaded). reportError runs it as well, so a failed load still ends the flow.
 */
class RewardErrorReporter(@JvmField var value: RewardLoadRunnable?) {
    fun reportError(message: String?) {
        value?.run()
    }
}
