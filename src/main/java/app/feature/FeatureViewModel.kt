package app.feature

import androidx.lifecycle.ViewModel

/** Feature-flag view model of the home screen (no members are read). */
class FeatureViewModel : ViewModel()
