package app.usage

/** How many uses (downloads, installs) are free before a reward is needed; 0 means no limit. */
data class UsageLimit(val limit: Int)
