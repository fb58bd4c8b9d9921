package app.exit.dialog

import app.config.ConfigManager
import com.startapp.sdk.adsbase.StartAppAd
import android.view.View

class ConfirmExitClickListener(@JvmField val dialog: ConfirmExitDialog) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val dlg = dialog
        
        // Load config to check if we should show ad on exit
        val context = dlg.requireContext()
        val configManager = ConfigManager.getInstance(context)
        val config = configManager.loadConfig()
        
        // A null config, disabled ads or missing ad settings all skip the exit ad.
        if (config != null && config.isAdEnabled && config.adSettings != null 
            && config.adSettings!!.showOnExit) {
            // Show the exit ad if configured
            StartAppAd.onBackPressed(dlg.requireContext())
        }
        
        // Runs whether or not the exit ad was shown, finishing this activity and every activity
        // below it in the same task.
        dlg.requireActivity().finishAffinity()
    }
}
