/*
 * Stores the hide-unsupported-content switch in preferences and logs an analytics event with the
 * new state whenever that state differs from the stored one.
 */
package app.recommended

import android.os.Bundle
import android.widget.CompoundButton

import analytics.AnalyticsBuilder as AnalyticsFactory
import app.base.BaseApplication

class HideUnsupportedToggleListener(val fragment: HomeFragment) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(
    buttonView: CompoundButton,
    isChecked: Boolean
  ) {
    val preferences = fragment.viewModel.preferences
    // The stored default is true. If the new state equals the stored value, nothing is written or
    // logged.
    if (isChecked == preferences.prefs().getBoolean("pref_is_hide_unsupported_content", true)) return
    preferences.putBoolean("pref_is_hide_unsupported_content", isChecked)
    val application = BaseApplication.instance!!
    val params = hashMapOf("is_hidden" to isChecked.toString())
    val analytics = AnalyticsFactory(application).create()
    val bundle = Bundle()
    // The single is_hidden entry is copied as a string, for example "false" when the switch is
    // turned off.
    for ((key, value) in params.entries) {
      bundle.putString(key, value)
    }
    analytics.tracker().logEvent(bundle, "on_change_hide_unsupported_content")
  }
}
