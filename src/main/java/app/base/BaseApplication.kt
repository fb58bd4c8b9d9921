/*
 * Sets up the process-wide application object. It wraps the base context for locale, builds the
 * billing components from SKU lists that subclasses can extend, stores itself in a static field,
 * starts the Koin container and adjusts static toast settings. onCreate fixes the order: instance
 * and components are assigned before setup() runs and before Koin starts, so subclass setup and
 * Koin modules run after the billing objects exist. Subclasses supply initialize, setup and
 * getEntries, and may widen the SKU lists through getExtraNames and getExcludedNames.
 */
package app.base

import android.content.Context
import android.graphics.Typeface
import app.billing.SkuCatalog
import app.content.AppLambda
import billing.BillingRepository
import billing.BillingType
import locale.LocaleManager
import registry.MappingRegistry
import preferences.CommonPreferences
import store.AppHideStore
import mini.tools.mcpemods.App
import android.app.Application as SupportApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException as d_2
import org.koin.core.KoinApplication as c_2
import org.koin.core.module.Module

abstract class BaseApplication : SupportApplication() {
    lateinit var components: AppComponents

    /**
     * Built in onCreate after super.onCreate(). Its init calls the overridable initialize(),
     * getExtraNames() and getExcludedNames(), so subclass overrides take part in building the
     * catalog.
     */
    inner class AppComponents {
        val helper: BillingRepository
        val repository: SkuCatalog

        init {
            initialize()
            val billingType = BillingType.BOTH
            // The premium list is the built-in premium SKUs plus the subclass extras; for an App
            // instance, mergeWithExtras also appends the coin SKUs.
            val premiumNames = mergeWithExtras(
                this@BaseApplication,
                BillingRepository.premiumSkus + getExtraNames()
            )
            initialize()
            // copyOf hands SkuCatalog its own array instead of the companion's shared array.
            val subscriptionNames = BillingRepository.subscriptionSkus.copyOf()
            val excludedNames = mergeWithExtras(this@BaseApplication, getExcludedNames())
            initialize()

            // The last argument is the subscription SKUs plus the literal "premium", with
            // duplicates dropped by toSet.
            val repository = SkuCatalog
                .getInstance(
                    this@BaseApplication,
                    premiumNames,
                    subscriptionNames,
                    excludedNames,
                    (BillingRepository.subscriptionSkus + "premium").toSet()
                )

            this.repository = repository

            val context = applicationContext
            initialize()
            // helper is assigned last because it takes the catalog built above; both vals have no
            // initializer, so each must be set here.
            helper = BillingRepository(
                context,
                billingType,
                repository
            )
        }
    }

    /**
     * A null base is passed through unchanged. Otherwise the context is wrapped by LocaleManager
     * with preferences read from the base context itself, because the application's own context is
     * not attached yet at this point.
     */
    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base?.let { LocaleManager(CommonPreferences(it)).wrapContext(it) })
    }

    open fun getExtraNames(): Array<String> {
        return arrayOf()
    }

    open fun getExcludedNames(): Array<String> {
        return arrayOf()
    }

    final override fun onCreate() {
        super.onCreate()
        // instance is published before components are built, so code reached while building
        // AppComponents can already read it.
        instance = this
        components = AppComponents()
        // The shared preferences are handed to AppHideStore only after components exist and before
        // setup() runs.
        AppHideStore.preferences = getSharedPreferences("MINIMOONPREFERENCES", MODE_PRIVATE)
        setup()
        val appDeclaration = AppLambda(this, 1)
        // The dependency container may only be started once per process
        synchronized(GlobalContext) {
            // The check and the start both happen under the GlobalContext lock, so two concurrent
            // starts cannot both see null. A second start throws instead of replacing the running
            // container.
            val koinApplication = c_2.init()
            if (GlobalContext.getOrNull() != null) {
                throw d_2("A Koin Application has already been started")
            }
            appDeclaration.invoke(koinApplication)
            GlobalContext.startKoin(koinApplication)
        }
        // Fields a, b, c, f and g are read and written back unchanged; only d (set to true) and e
        // actually change.
        val typeface: Typeface? = es.dmoral.toasty.a_2.a
        val textSize = es.dmoral.toasty.a_2.b
        val tintIcon = es.dmoral.toasty.a_2.c
        val xOffset = es.dmoral.toasty.a_2.f
        val yOffset = es.dmoral.toasty.a_2.g
        es.dmoral.toasty.a_2.a = typeface
        es.dmoral.toasty.a_2.b = textSize
        es.dmoral.toasty.a_2.c = tintIcon
        es.dmoral.toasty.a_2.d = true
        // 48 is Gravity.TOP
        es.dmoral.toasty.a_2.e = 48
        es.dmoral.toasty.a_2.f = xOffset
        es.dmoral.toasty.a_2.g = yOffset
    }

    /** Kept for the subscription view model's start; nothing to do here. */
    fun consumeHeadSameTimestamp() {}

    open fun getKeepList(): List<String> {
        return emptyList()
    }

    abstract fun initialize()

    abstract fun setup()

    abstract fun getEntries(): Collection<Module>

    /** The modules Koin starts with (AppLambda kind 1 adds them to the app's own). */
    fun koinModules(): Collection<Module> = getEntries()

    companion object {
        var instance: BaseApplication? = null

        // Example: for an App instance, ["x"] becomes ["x"] followed by every coin SKU; for any
        // other subclass the array is returned as it is.
        @JvmStatic
        fun mergeWithExtras(app: BaseApplication, results: Array<String>): Array<String> {
            return if (app is App) results + BillingRepository.Companion.coinSkus else results
        }
    }
}
