/*
 * Inflates one layout from each of two modules through DataBindingUtil and checks that each comes
 * back as its own binding class. The inflate helper checks the type and that the binding is
 * registered on its root view. The test then checks that the generated fields point at the right
 * views.
 */
package databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.ui.binding2.NativeAdBinding
import purchase.ItemPurchaseValueViewBinding

/** Bound layouts inflated through the real DataBindingUtil come back as their binding classes with their views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {
    /**
     * The theme wrapper lets theme attributes in the layouts resolve during inflation.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), mini.tools.mcpemods.R.style.Theme_Main)
    )

    /**
     * The reified T allows the `is T` check at runtime.
     */
    private inline fun <reified T : ViewDataBinding> inflate(layout: Int): T {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
        assertTrue("${binding?.javaClass} for layout $layout", binding is T)
        // DataBindingUtil must return this same instance for the root view.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root))
        return binding as T
    }

    @Test
    fun boundLayoutsGiveTheirBindings() {
        val plan = inflate<ItemPurchaseValueViewBinding>(mini.moon.iapv4.IapResources.layout.item_purchase_value_view)
        assertSame(plan.root.findViewById(mini.moon.iapv4.IapResources.id.tv_price), plan.tvPrice)
        val adRow = inflate<NativeAdBinding>(mini.moon.ads.AdResourceIds.layout.common_ad_list_item)
        // The ad row's adView field is the root view itself.
        assertSame(adRow.root, adRow.adView)
    }
}
