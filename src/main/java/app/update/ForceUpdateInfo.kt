package app.update

/** The remote "force_update" entry: dialog title and text, the app to open, the button label. */
data class ForceUpdateInfo(
    val title: String,
    val des: String,
    val packageName: String,
    val ctaAction: String
)
