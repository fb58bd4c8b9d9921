package mini.moon.recommendation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** Opens the store page of the app [id] (its package name) in Google Play. */
fun Context.openDetailRecommend(id: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
    intent.setPackage("com.android.vending")
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "Google Play not found", Toast.LENGTH_SHORT).show()
    }
}
