// Stand-in for Toasty's configuration statics under their shrunk name (es.dmoral.toasty.a_2, fields
// a..g): typeface, text size, tint icon, allow queue, gravity, x offset, y offset of Toasty.
package es.dmoral.toasty

import android.graphics.Typeface

object a_2 {
    var a: Typeface?
        get() = Toasty.currentTypeface
        set(value) { Toasty.currentTypeface = value }
    var b: Int
        get() = Toasty.textSize
        set(value) { Toasty.textSize = value }
    var c: Boolean
        get() = Toasty.tintIcon
        set(value) { Toasty.tintIcon = value }
    var d: Boolean
        get() = Toasty.allowQueue
        set(value) { Toasty.allowQueue = value }
    var e: Int
        get() = Toasty.toastGravity
        set(value) { Toasty.toastGravity = value }
    var f: Int
        get() = Toasty.xOffset
        set(value) { Toasty.xOffset = value }
    var g: Int
        get() = Toasty.yOffset
        set(value) { Toasty.yOffset = value }
}
