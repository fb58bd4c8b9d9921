package app.ui2

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.content.viewmodel.ClickHandler

abstract class BaseBindingActivity<B : ViewDataBinding, V : BaseViewModel> : BaseActivity() {

    var binding: B? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the base window, locale and transition setup before the content view is set.
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        binding = DataBindingUtil.setContentView(this, layoutId, null)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding!!.lifecycleOwner = this
        // Views are set up first, then data, then observers.
        setupViews()
        setupData()
        observeViewModel()
    }

    open fun setupViews() {}

    open fun setupData() {}

    open fun observeViewModel() {
        getViewModel().loadingState.observe(
            this,
            Observer(
                packs.ui.ClickHandler(this, 1)
            )
        )
        getViewModel().errorState.observe(
            this,
            Observer(
                ClickHandler(this, 4)::invoke
            )
        )
    }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): V

    override fun onDestroy() {
        super.onDestroy()
        // binding is null after this, so later callbacks must not use it.
        binding = null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
