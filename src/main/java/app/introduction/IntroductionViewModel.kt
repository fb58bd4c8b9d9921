package app.introduction

import app.ui2.BaseViewModel
import app.slide.Slide
import repo.AppStateRepo
import repo.CoreRemoteConfigRepo

internal class IntroductionViewModel(
    coreRemoteConfigRepo: CoreRemoteConfigRepo,
    val marketingRepo: AppStateRepo
) : BaseViewModel() {
    // Remote config lists 1-based slide numbers; numbers without a slide are skipped.
    val slides: List<Slide> =
        coreRemoteConfigRepo.getIntroductionSlideIds().mapNotNull {
            // getOrNull also drops zero and negative numbers, so ids [0, 2] keep only the second
            // slide.
            defaultSlides.getOrNull(it - 1)
        }

    /** The pages the pager shows (= slides). */
    val pages: List<Slide> get() = slides
}
