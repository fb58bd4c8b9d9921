package recommended

import android.content.Context

/**
 * Where a recommended-apps list comes from: the remote-config key holding its JSON (none gives an
 * empty list) and the remote config that is read on first use.
 */
class ListingSource(
    val context: Context,
    val configKey: String?,
    val remoteConfig: Lazy<Any?>
)
