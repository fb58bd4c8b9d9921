package app.settings

import app.ui2.BaseViewModel

/** View model of the settings (utility) list; the list itself is built by the screen. */
class SettingsViewModel : BaseViewModel()
