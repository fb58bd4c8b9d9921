/*
 * Defines the built-in introduction slides, each pairing a title, a message and a drawable, with
 * some also carrying a list holding the app_name string resource. The list order, not the resource
 * names, sets each slide's 1-based number used by remote config.
 */
package app.introduction

import app.slide.Slide
import mini.moon.core.R

fun createSlides(): List<Slide> = listOf(
    Slide(
        R.string.introduction_default_slide_1_title,
        R.string.introduction_default_slide_1_message,
        R.drawable.ic_introduction_default_1,
        listOf(R.string.app_name)
    ),

    Slide(
        R.string.introduction_default_slide_3_title,
        R.string.introduction_default_slide_3_message,
        R.drawable.ic_introduction_default_3
    ),
    Slide(
        R.string.introduction_default_slide_4_title,
        R.string.introduction_default_slide_4_message,
        R.drawable.ic_introduction_default_4,
        listOf(R.string.app_name)
    ),
    Slide(
        R.string.introduction_default_slide_2_title,
        R.string.introduction_default_slide_2_message,
        R.drawable.ic_introduction_default_2
    ),

)

/**
 * Built once; IntroductionViewModel maps id 2 to index 1 here, which is the slide_3 resources.
 */
internal val defaultSlides = createSlides()

/**
 * Yields the valid 1-based slide numbers, here [1, 2, 3, 4].
 */
internal fun slideNumbers(): MutableList<Int> =
    createSlides().indices.map { it + 1 }.toMutableList()
