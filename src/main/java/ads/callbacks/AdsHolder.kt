package ads.callbacks

import android.app.Application
import app.content.viewmodel.ValueSupplier
import app.support.LazyFactory
import app.unsigned.Lazy2

class AdsHolder(application: Application) {
    
    /**
     * Both values are created on first access, not when the holder is constructed.
     */
    @JvmField val appLazy: Lazy2 = LazyFactory.create(ValueSupplier(application, 3))
    
    @JvmField val adsLazy: Lazy2 = LazyFactory.create(AdInstanceProvider())
    
    companion object {
        // Stays null until a caller assigns it.
        @JvmField var instance: AdsHolder? = null
    }
}
