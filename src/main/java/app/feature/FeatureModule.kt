package app.feature

import org.koin.dsl.module

/** The screens' view models are defined by the app's own modules (App.getEntries). */
val featureModule = module { }
