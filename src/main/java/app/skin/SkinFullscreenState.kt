/*
 * Holds the content model and skin bitmap shown on the full-screen skin screen.
 */
package app.skin

import android.graphics.Bitmap
import app.model.ContentUiModel
import app.ui2.BaseViewModel

class SkinFullscreenState(val content: ContentUiModel, val skinBitmap: Bitmap) : BaseViewModel()
