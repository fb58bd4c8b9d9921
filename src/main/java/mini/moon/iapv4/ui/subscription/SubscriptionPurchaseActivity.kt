package mini.moon.iapv4.ui.subscription

import adapter.PlanPurchaseAdapter
import adapter.UnlockFeatureAdapter
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.listeners.SubscriptionViewModel
import billing.BillingRepository
import org.koin.android.ext.android.inject
import common.GridSpacingDecoration
import databinding.SubscriptionPurchaseBinding
import mini.moon.iapv4.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import purchase.PlanSpanSizeLookup
import purchase.PurchaseViewModel

internal class SubscriptionPurchaseActivity : AppCompatActivity() {
    /**
     * The launch extras are handed to the view model as its Koin parameter.
     */
    private val purchaseViewModel: PurchaseViewModel by viewModel(parameters = { parametersOf(intent.extras) })
    private val subscriptionViewModel: SubscriptionViewModel by viewModel()
    private val billingRepository: BillingRepository by inject()
    private lateinit var unlockFeatureAdapter: UnlockFeatureAdapter
    private lateinit var planPurchaseAdapter: PlanPurchaseAdapter
    lateinit var viewBinding: SubscriptionPurchaseBinding

    override fun finish() {
        super.finish()
        // Pairs with the slide_up entrance in onCreate, so the screen leaves downward.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchase)
        // the last plan flagged as selected becomes the preselected one
        purchaseViewModel.uiState.plans.forEach {
            if (it.selected) {
                purchaseViewModel.selectedPlan = it
            }
        }
        // A null or empty feature list falls back to the three default strings.
        var features =
            purchaseViewModel.uiState.unlockFeatures?.let { it.ifEmpty { null } } ?: listOf(
            getString(R.string.unlock_feature_default_1),
            getString(R.string.unlock_feature_default_2),
            getString(R.string.unlock_feature_default_3)
            )
        unlockFeatureAdapter = UnlockFeatureAdapter(features)
        viewBinding.unlockFeatureRecycler.layoutManager =
            LinearLayoutManager(this)
        viewBinding.unlockFeatureRecycler.adapter = unlockFeatureAdapter
        // Tapping a plan replaces the preselected one.
        planPurchaseAdapter = PlanPurchaseAdapter(purchaseViewModel.uiState.plans) { plan, _ ->
            purchaseViewModel.selectedPlan = plan
        }
        // Columns are capped at 3: two plans give 2 columns, five give 3.
        // At least one column: with no plan the grid is just empty.
        val spanCount = (if (purchaseViewModel.uiState.plans.size > 3) 3 else purchaseViewModel.uiState.plans.size).coerceAtLeast(1)
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        gridLayoutManager.spanSizeLookup = PlanSpanSizeLookup(this, spanCount)
        viewBinding.planRecycler.layoutManager = gridLayoutManager
        viewBinding.planRecycler.adapter = planPurchaseAdapter
        viewBinding.planRecycler.addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp)))
        viewBinding.purchaseButton.setOnClickListener {
            purchaseViewModel.purchase()
        }
        purchaseViewModel.purchaseEvent.observe(this) { billingRepository.launchPurchase(this, it) }
        viewBinding.restoreButton.setOnClickListener {
            subscriptionViewModel.restorePurchase()
        }
        viewBinding.termsText.paint?.isUnderlineText = true
        viewBinding.termsText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, URL_TERM.toUri()))
        }
        subscriptionViewModel.event.observe(this) {
            // Only a successful restore is reported. Failures and other events show nothing here.
            if (it is SubscriptionUIEvent.RestoreResult) {
                if (it.success) {
                    Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
