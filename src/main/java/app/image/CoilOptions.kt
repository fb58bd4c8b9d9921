package app.image

import com.bumptech.glide.request.RequestOptions

/** Image request options built in a block, e.g. `CoilOptions { error(drawable) }`. */
fun CoilOptions(block: RequestOptions.() -> RequestOptions): RequestOptions = RequestOptions().block()
