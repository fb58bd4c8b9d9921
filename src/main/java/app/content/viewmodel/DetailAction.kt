package app.content.viewmodel

/** One-shot actions the detail view model asks its screen to carry out. */
enum class DetailAction {
    OpenPurchase,
    OpenGuide,
    OpenReward,
    StartInstall,
    OpenMenu,
}
