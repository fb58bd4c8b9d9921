/*
 * Language picker screen: setupViews loads the ad view, wires the back and continue buttons and
 * attaches the list adapter, and setupObservers ties the view model's LiveData to the UI. A row
 * click runs SelectLanguageFunction, which rewrites languages so only the clicked code is
 * selected. mappedLanguages, derived from languages, then reaches LanguagesObserver and is
 * submitted to the adapter. Koin builds the view model with the parcelable under
 * arg_language_parameters.
 */
package app.language3

import analytics.ErrorReporter
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import app.binding.LanguageBinding
import app.home.listeners.ClickLambda
import app.home.listeners.ReactiveLambda
import app.language.LanguageActionHandler
import app.ui2.BaseFragment2
import android.os.Parcelable
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import kotlin.jvm.internal.FunctionAdapter
import locale.LocaleManager
import mini.moon.ads.AdManager
import mini.moon.core.R
import app.language.model.Language
import repo.AppStateRepo
import repo.CoreRemoteConfigRepo
import app.ads.ViewClickHelper

class LanguageFragment : BaseFragment2<LanguageBinding, LanguageViewModel>() {

    /**
     * The Koin lookup waits until value is first read. SYNCHRONIZED lets only one thread run it,
     * so every later read returns that same instance.
     */
    val languageRepo: Lazy<CoreRemoteConfigRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CoreRemoteConfigRepo>()
    }

    val marketingRepo: Lazy<AppStateRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppStateRepo>()
    }

    override val layoutRes get() = R.layout.core_language_fragment

    override fun bindState() { binding.state = provideViewModel() }

    @get:JvmName("getLanguageViewModel")
    val viewModel: LanguageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(parameters = {
            parametersOf(arguments?.getParcelable<Parcelable>("arg_language_parameters"))
        })
    }

    /**
     * Created once per fragment, not once per view, so it outlives view recreation and setupViews
     * reattaches it to each new list.
     */
    private val adapter by lazy {
        LanguageAdapter(SelectLanguageFunction())
    }

    override fun provideViewModel() = viewModel

    override fun setupViews() {
        binding.adView.load("native_core", "banner_core", true)
        ViewClickHelper.setClickListener(binding.backButton, ClickLambda(this, 3))
        binding.languagesList.adapter = adapter
        ViewClickHelper.setClickListener(binding.continueButton, LanguageActionHandler(this, 5))

        // On first setup, back press shows the native ad dialog
        if (provideViewModel().languageParameters.isFirstSetup) {

            // An enabled callback consumes the back press, so on first setup back opens the native
            // ad dialog instead of leaving. Tying the callback to viewLifecycleOwner removes it
            // when the view is destroyed, so callbacks do not pile up, one per view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val context = requireContext()
                        // The shared AdManager is created on demand before the dialog needs it.
                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager(context)
                        }
                        AdManager.showNativeKeyDialog(
                            parentFragmentManager, "native_core"
                        )
                    }
                })
        }

        ErrorReporter.logEvent(requireContext(), "view_language")
        ErrorReporter.logEventWithParams(requireContext(), "view_language", null)
    }

    override fun setupObservers() {
        super.setupObservers()

        provideViewModel().languages.observe(viewLifecycleOwner, FunctionObserver(ReactiveLambda(this, 3))        )

        provideViewModel().mappedLanguages.observe(viewLifecycleOwner,
            FunctionObserver(LanguagesObserver())
        )
    }

    inner class SelectLanguageFunction : Function1<Language, Unit> {
        override operator fun invoke(language: Language) {

            val languages = provideViewModel().languages
            // Example: with [en selected, fr, de], a click on fr gives [en copy unselected, fr
            // copy selected, de same instance], so items needing no change keep their identity. A
            // null list stays null.
            languages.value = languages.value?.map {
                if (language.code == it.code) it.copy(selected = true)
                else if (it.selected) it.copy(selected = false)
                else it
            }
        }
    }

    // Wraps a function as a LiveData observer
    class FunctionObserver(private val function: (Any?) -> Any?):
        Observer<Any?>, FunctionAdapter {
            override fun onChanged(value: Any?) {
                function.invoke(value)
            }

            /**
             * Equality and hash follow the wrapped function, so two wrappers of equal functions
             * count as the same observer.
             */
            override fun equals(other: Any?): Boolean {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return function == other.getFunctionDelegate()
                }
                return false
            }

            override fun getFunctionDelegate(): Function<*> {
                return function
            }

            override fun hashCode(): Int {
                return function.hashCode()
            }
        }

    val adsConfig: Lazy<LocaleManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LocaleManager>()
    }

    /** Puts the loaded languages into the list. */
    inner class LanguagesObserver : (Any?) -> Any? {
        /**
         * The value must be a non-null List<Language>; any other value makes the cast throw.
         */
        override fun invoke(languages: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(languages as List<Language>)
            return Unit
        }
    }
}
