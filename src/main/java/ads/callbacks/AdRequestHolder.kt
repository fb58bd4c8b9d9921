/*
 * Holds an untyped loader, key and task, which RewardedAdCallback casts to RewardAdLoader, String
 * and RewardErrorReporter.
 */
package ads.callbacks

class AdRequestHolder(
    @JvmField val cache: Any,
    @JvmField val key: Any,
    @JvmField val task: Any
)
