package app.imageoptions

import android.content.Context
import com.bumptech.glide.request.RequestOptions

/** The options list cards load their covers with: scaled to fill the card. */
fun createImageOptions(context: Context): RequestOptions = RequestOptions().centerCrop()
