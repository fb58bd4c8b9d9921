package ads.levelplay

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

// Implementaciones por defecto de los eventos del banner; no hacen nada
object BannerAdNotifier {

    // Método: Notifica que un anuncio de banner se cargó correctamente
    @JvmStatic
    fun notifyAdLoaded(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {
    }

    // Método: Notifica que un anuncio de banner falló
    @JvmStatic
    fun notifyAdLoadFailed(
        listener: LevelPlayBannerAdViewListener,
        adInfo: LevelPlayAdInfo,
        error: LevelPlayAdError
    ) {
    }

    // Método: Notifica que el usuario hizo clic en el anuncio
    @JvmStatic
    fun notifyAdClicked(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {
    }

    // Método: Notifica que el anuncio se expandió
    @JvmStatic
    fun notifyAdExpanded(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {
    }

    // Método: Notifica que el anuncio se contrajo
    @JvmStatic
    fun notifyAdCollapsed(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {
    }

    // Método: Notifica que el anuncio se mostró en pantalla
    @JvmStatic
    fun notifyAdDisplayed(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {
    }
}
