package remote

import kotlinx.coroutines.flow.Flow

/**
 * Implementations choose activeApi and baseUrl in initServices, so read both only after its Unit
 * arrives.
 */
interface ApiServiceProvider {
    /** Yedek API etkinse onu, değilse ana API'yi döndürür. */
    val activeApi: ModsApi
    /** İçerik sunucusunun temel adresi; veri sunucusu seçimine göre değişir. */
    val baseUrl: String

    /**
     * Yedek API'yi ve veri sunucusunu paralel olarak yoklar, seçimleri analitiğe bildirir.
     * İkisi de bitince tek bir Unit yayar.
     */
    fun initServices(): Flow<Unit>
}
