/*
 * Registers every screen view model with Koin. A view model that takes screen data reads it by
 * position from the ParametersHolder its screen supplies, and all other dependencies come from
 * get(). Parameter order and types must match what each screen passes, because a mismatch only
 * fails when the view model is resolved.
 */
package app.feature

import android.graphics.Bitmap
import android.os.Bundle
import app.ads.ModType
import app.content.viewmodel.ContentDetailViewModel
import app.guide.GuideViewModel
import app.introduction.IntroductionViewModel
import app.language3.LanguageViewModel
import app.launcher.GameLauncherViewModel
import app.model.ContentUiModel
import app.settings.SettingsViewModel
import app.shared.SharedViewModel
import app.skin.SkinFullscreenState
import app.slide.Slide
import app.slide2.SlideViewModel
import coin.checkout.CheckoutViewModel
import content.list.ContentListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import recommendations.RecommendationViewModel

/**
 * The screens' view models, each with the parameters its screen passes (parametersOf): the
 * arguments bundle, the content, the skin bitmap, the slide, the language parameters or the
 * checkout request.
 */
val featureModule = module {
    viewModel { IntroductionViewModel(get(), get()) }
    viewModel { p -> LanguageViewModel(p.get(0), get(), get()) }
    // The slide is read as nullable, so a screen may pass null at index 0.
    viewModel { p -> SlideViewModel(p.get<Slide?>(0)) }
    viewModel { p -> GuideViewModel(p.get<ContentUiModel>(0), get()) }
    // Index 1 must be a non-null Bitmap here, although GameLauncherViewModel accepts null at the
    // same position.
    viewModel { p -> SkinFullscreenState(p.get<ContentUiModel>(0), p.get<Bitmap>(1)) }
    viewModel { p ->
        val args = p.get<Bundle>(0)
        // The bundle must hold a ModType under arg_mod and a ContentUiModel under arg_content. A
        // missing arg_content throws at !!, and a missing arg_mod fails the cast of null to
        // ModType.
        ContentDetailViewModel(
            args.getSerializable("arg_mod") as ModType,
            args.getParcelable<ContentUiModel>("arg_content")!!,
            get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { p -> GameLauncherViewModel(p.get<ContentUiModel>(0), p.get<Bitmap?>(1), get(), get(), get()) }
    viewModel { p -> ContentListViewModel(p.get<Bundle?>(0), get(), get()) }
    viewModel { p -> packs.ui.PacksViewModel(p.get<String>(0), get()) }
    viewModel { p -> CheckoutViewModel(p.get(0), get()) }
    viewModel { SettingsViewModel() }
    viewModel { SharedViewModel() }
    viewModel { RecommendationViewModel(get()) }
}
