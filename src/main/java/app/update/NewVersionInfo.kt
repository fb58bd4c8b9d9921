package app.update

/** The remote "version_info" entry: latest version code, its news, whether updating is forced. */
data class NewVersionInfo(
    val lastVersion: Int?,
    val newFeature: String?,
    val forceUpdate: Boolean?
)
