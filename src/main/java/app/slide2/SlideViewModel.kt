/*
 * Holds the possibly null Slide passed in when the view model is created.
 */
package app.slide2

import app.slide.Slide
import app.ui2.BaseViewModel

class SlideViewModel(val slideData: Slide?) : BaseViewModel()
