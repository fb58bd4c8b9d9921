package app.di

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Where a screen keeps its view models: the ViewModelStore and the saved-state owner (the screen).
 */
class ActivityViewModelFactory(
    val viewModelStore: ViewModelStore,
    val stateOwner: SavedStateRegistryOwner?
)
