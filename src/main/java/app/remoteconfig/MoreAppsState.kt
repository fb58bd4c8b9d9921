package app.remoteconfig

/** The "more apps" settings (enabled, internal screen, developer id) are read from the core remote config. */
typealias MoreAppsState = repo.CoreRemoteConfigRepo
