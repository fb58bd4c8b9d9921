package di

import app.di.ServiceModules
import app.feature.FeatureViewModel
import app.recommended.HomeViewModel
import app.ui2.AppViewModel
import app.ui2.BaseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.SplashViewModel

/**
 * The view models of the start, the main screen and the shared ones (subscription, coins); the
 * screens' own view models are in app.feature.featureModule.
 */
object ViewModelModule {
    val module = module {
        includes(ServiceModules.module, subscriptionModule, coinModule)
        viewModel { SplashViewModel() }
        viewModel { AppViewModel(get(), get()) }
        viewModel { HomeViewModel(get(), get(), get(), get()) }
        viewModel { FeatureViewModel() }
        viewModel { BaseViewModel() }
    }
}
