package money

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingDataSource
import app.config.ConfigManager
import app.content.viewmodel.ContentDetailFragment
import app.reward.RewardFragment
import billing.BillingRepository
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import content.list.ContentListFragment
import mini.moon.ads.rewarded.main.MiniRewardedAdsMainActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.analytics.notification.MiniFirebaseMessagingService
import mini.moon.core.R
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity
import mini.moon.core.presentation.ui.coin.daily.MiniCoinDailyRewardDialogFragment
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import mini.tools.mcpemods.presentation.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import packs.ui.PacksFragment
import java.time.Duration

/**
 * The remote config the money jobs run with: a rewarded unit for coins, an ad item (5 coins) and a
 * store item, 3 daily coins, the maps' Adventure pack (id 1) premium at 4 coins and their Survival
 * pack (id 2) advanced, behind a rewarded unit that is not configured (it can't load).
 */
private const val MONEY_REMOTE_CONFIG = """
{"ads_config": {"placements": {"reward_coin": [{"network": "admob", "unitId": "test-rewarded"}]}},
 "get_coins_config": {"items": [
   {"id": "coin_0", "icon_url": "", "amount": 5, "bonus": 0, "price": "", "type": "ad"},
   {"id": "coin_1", "icon_url": "", "amount": 100, "bonus": 20, "price": "0.99", "type": "iap"}]},
 "coin_daily_reward_amount": 3,
 "premium_pack_ids": {"maps": [1]},
 "advanced_pack_ids": {"maps": [2]},
 "coins_for_premium_pack": 4}
"""

/** J18 coin store, J19 pay with coins, J20 premium, J24 push: each started as the app starts it (real App, Koin). */
@RunWith(RobolectricTestRunner::class)
class CoinsJobsTest {

    @Before
    fun setUp() {
        // As the splash does: the remote config (given here) is fetched and the ad config taken from it.
        ads.startAds(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), MONEY_REMOTE_CONFIG)
    }

    @After
    fun tearDown() {
        // The billing data source lives as long as the process: leave it as the stand-in starts (nothing owned, no details).
        billing().billingClient.subscriptionDetails.values.forEach { it.value = BillingDataSource.SkuState.SKU_STATE_UNPURCHASED }
        noPrices()
        ads.useRemoteConfig(null)
        org.koin.core.context.stopKoin()
    }

    private fun billing() = GlobalContext.get().get<BillingRepository>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun until(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); idle() }
    }

    private fun app() = RuntimeEnvironment.getApplication()

    private fun balance() = app().getSharedPreferences("mini-core", Context.MODE_PRIVATE).getInt("pref_coin_balance", 0)

    private fun premium() = app().getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE).getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)

    private fun coinStore(balance: Int): MiniCoinMainActivity {
        app().getSharedPreferences("mini-core", Context.MODE_PRIVATE).edit().putInt("pref_coin_balance", balance).commit()
        val activity = Robolectric.buildActivity(MiniCoinMainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun shownBalance(activity: Activity) =
        activity.findViewById<View>(R.id.coinBalanceView)!!.findViewById<TextView>(R.id.tvBalance)!!.text.toString()

    private fun tapItem(activity: Activity, position: Int) {
        activity.findViewById<RecyclerView>(R.id.rcvItems)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Taps "watch" in the reward dialog that [activity] shows in [fragments]; returns the rewarded screen's intent. */
    private fun watchAd(activity: Activity, fragments: FragmentManager): Intent {
        val dialog = fragments.findFragmentByTag(RewardFragment::class.java.name) as DialogFragment
        dialog.requireView().findViewById<View>(mini.moon.ads.R.id.btnWatch)!!.performClick()
        idle()
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /** Taps the store's ad item and "watch" in the reward dialog; returns the rewarded screen's intent. */
    private fun watchAdFor(store: MiniCoinMainActivity): Intent {
        tapItem(store, 0)
        return watchAd(store, store.supportFragmentManager)
    }

    /** Continues on the rewarded screen of [rewarded] and hands its answer back to [activity]. */
    private fun answerReward(activity: Activity, rewarded: Intent) {
        val screen = Robolectric.buildActivity(MiniRewardedAdsMainActivity::class.java, rewarded).setup().get()
        screen.findViewById<View>(mini.moon.ads.R.id.btnContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shadowOf(activity).receiveResult(rewarded, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** J18: the store shows the balance plus today's reward (with its dialog) and the configured items; the reward comes once a day. */
    @Test
    fun coinStoreShowsBalanceItemsAndDailyRewardOnce() {
        val store = coinStore(7)
        assertEquals("10", shownBalance(store))
        assertNotNull(store.supportFragmentManager.findFragmentByTag("daily_reward") as? MiniCoinDailyRewardDialogFragment)
        assertEquals(2, store.findViewById<RecyclerView>(R.id.rcvItems)!!.adapter!!.itemCount)
        val shown = mini.tools.mcpemods.texts(store.window.decorView) // each row: amount, bonus line, price
        assertTrue(shown.toString(), shown.containsAll(listOf("Get 5 free coins", "Watch an ad", "100 coins", "+20 bonus coins", "0.99")))

        val again = coinStore(10)
        assertEquals("10", shownBalance(again))
        assertNull(again.supportFragmentManager.findFragmentByTag("daily_reward"))
    }

    /** J18: an ad item → reward dialog → rewarded screen → ad watched: the item's coins are added and the success screen shows. */
    @Test
    fun watchedAdGrantsTheItemsCoins() {
        val store = coinStore(0)
        answerReward(store, watchAdFor(store))
        assertEquals("8", shownBalance(store))
        assertEquals(MiniRewardedAdsSuccessActivity::class.java.name, shadowOf(store).nextStartedActivity.component!!.className)
    }

    /** J18 error path: a reward screen that reports a failure adds nothing and shows the error screen. */
    @Test
    fun failedRewardAddsNoCoins() {
        val store = coinStore(0)
        val rewarded = watchAdFor(store)
        val failed = Intent().putExtra("arg_reward_result", app.reward.MiniRewardResult(app.reward.RewardStatus.FAILED, "No ad"))
        shadowOf(store).receiveResult(rewarded, Activity.RESULT_OK, failed)
        idle()
        assertEquals(3, balance())
        assertEquals(MiniRewardedAdsErrorActivity::class.java.name, shadowOf(store).nextStartedActivity.component!!.className)
    }

    /** J18: buying coins asks the billing stand-in, which sells nothing: an error, no coins. */
    @Test
    fun coinPurchaseEndsInBillingError() {
        val store = coinStore(0)
        tapItem(store, 1)
        val error = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(store.getString(R.string.common_error_message), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(3, balance())
    }

    /** Opens the maps' packs as Home does. */
    private fun mapPacks() = lists.openScreen<PacksFragment>(bundleOf("arg_mod_key" to "maps")).second

    /** Taps the pack at [position] on [packs]; returns its screen. */
    private fun tapPack(packs: PacksFragment, position: Int): Activity {
        packs.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return packs.requireActivity()
    }

    /** Opens the maps' packs and taps the premium Adventure pack; returns the screen and the checkout intent after "use coins". */
    private fun payForPremiumPack(balance: Int): Pair<Activity, Intent> {
        app().getSharedPreferences("mini-core", Context.MODE_PRIVATE).edit().putInt("pref_coin_balance", balance).commit()
        val packs = mapPacks()
        val activity = tapPack(packs, 0)
        val suggestion = packs.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        suggestion.requireView().findViewById<View>(R.id.btnUseCoins)!!.performClick()
        idle()
        return activity to shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun packOpened(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }
        .any { it.getStringExtra("arg_fragment") == ContentListFragment::class.java.name }

    /** J19: Pay with 10 coins for a 4-coin pack leaves 6 and shows the success screen; the pack shows no price and opens at once, also on the screen opened anew. */
    @Test
    fun payWithCoinsUnlocksThePack() {
        val (activity, checkoutIntent) = payForPremiumPack(10)
        assertEquals(MiniCoinCheckoutActivity::class.java.name, checkoutIntent.component!!.className)
        val checkout = Robolectric.buildActivity(MiniCoinCheckoutActivity::class.java, checkoutIntent).setup().get()
        idle()
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.btnPay)!!.visibility)
        checkout.findViewById<View>(R.id.btnPay)!!.performClick()
        assertEquals(6, balance())
        shadowOf(activity).receiveResult(checkoutIntent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        idle()
        assertEquals(MiniRewardedAdsSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val packs = (activity as IntentActivity).supportFragmentManager.fragments.filterIsInstance<PacksFragment>().single()
        for (screen in listOf(packs, mapPacks())) {
            lists.until { screen.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.ivPremium)?.visibility == View.GONE }
            assertTrue(packOpened(tapPack(screen, 0)))
        }
    }

    /** J19 error path: 2 coins for a 4-coin pack: no Pay, "get coins" opens the store; a Pay anyway takes nothing and the pack stays shut. */
    @Test
    fun tooFewCoinsPayNothingAndOpenTheStore() {
        val (activity, checkoutIntent) = payForPremiumPack(2)
        val checkout = Robolectric.buildActivity(MiniCoinCheckoutActivity::class.java, checkoutIntent).setup().get()
        idle()
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.btnPay)!!.visibility)
        checkout.findViewById<View>(R.id.btnGetCoins)!!.performClick()
        assertEquals(MiniCoinMainActivity::class.java.name, shadowOf(checkout).nextStartedActivity.component!!.className)

        checkout.findViewById<View>(R.id.btnPay)!!.performClick()
        assertEquals(2, balance())
        shadowOf(activity).receiveResult(checkoutIntent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(packOpened(activity))
    }

    /** J22 error path: the advanced Survival pack's rewarded unit can't load: the error screen shows and the pack stays locked. */
    @Test
    fun failedRewardKeepsTheAdvancedPackLocked() {
        val packs = mapPacks()
        val activity = tapPack(packs, 1)
        answerReward(activity, watchAd(activity, packs.childFragmentManager))
        assertEquals(MiniRewardedAdsErrorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(packOpened(activity))
        tapPack(packs, 1)
        assertNotNull(packs.childFragmentManager.findFragmentByTag(RewardFragment::class.java.name))
    }

    /** J20: Main → settings → "Account": the store's weekly plan (from its products file) and the features show; buying it answers unpaid. Main → Skins → Premium → a skin: the detail's "Remove ads" opens the purchase screen too. */
    @Test
    fun premiumScreenShowsPlansAndPurchaseAnswersUnpaid() {
        price("premium_weekly", "subs", "$1.99")
        val main = ads.startMain(MONEY_REMOTE_CONFIG).get()
        val (settings, fragment) = lists.settingsFromMain(MONEY_REMOTE_CONFIG, main)
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { shadowOf(settings).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(SubscriptionPurchaseActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        val plans = screen.viewBinding.planRecycler
        assertEquals(1, plans.adapter!!.itemCount)
        assertEquals("$1.99 / week", plans.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(mini.moon.iapv4.R.id.tv_value_price)!!.text)
        assertEquals(3, screen.viewBinding.unlockFeatureRecycler.adapter!!.itemCount)

        screen.viewBinding.purchaseButton.performClick()
        until { ShadowLog.getLogsForTag("FirebaseAnalytics").any { "billing_error" in it.msg } }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "billing_error" in it.msg })
        assertFalse(premium())
        assertTrue(ConfigManager.getInstance(app()).isEnabled())

        ads.tapMenu(main, main.getString(R.string.home_skins))
        idle()
        val (skins, packs) = lists.openStarted<PacksFragment>(shadowOf(main).nextStartedActivity)
        packs.binding.tvPremium.performClick()
        idle()
        val (list, items) = lists.openStarted<ContentListFragment>(shadowOf(skins).nextStartedActivity)
        until { items.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        items.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val (detail, skin) = lists.openStarted<ContentDetailFragment>(shadowOf(list).nextStartedActivity)
        assertTrue(skin.binding.btnRemoveAds.isShown)
        skin.binding.btnRemoveAds.performClick()
        until { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals(SubscriptionPurchaseActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    /** J20: the premium product bought (the test's own call on billing) makes the account premium: ads off, Main's remove-ads icon hidden, restore succeeds; no plans: an empty grid. */
    @Test
    fun ownedPremiumTurnsAdsOffAndRestores() {
        price("premium_weekly", "subs", "$1.99")
        val removeAds = ads.startMain(MONEY_REMOTE_CONFIG).get().findViewById<View>(R.id.ivEnd1)!!
        assertTrue(removeAds.isShown)
        billing().billingClient.onPurchasesUpdated(BillingResult(0, ""), listOf(Purchase("""{"productId": "premium", "purchaseToken": "t1", "acknowledged": true}""", "")))
        until { premium() && !ConfigManager.getInstance(app()).isEnabled() && !removeAds.isShown }
        assertTrue(premium())
        assertFalse(ConfigManager.getInstance(app()).isEnabled())
        assertFalse(removeAds.isShown)

        val screen = Robolectric.buildActivity(SubscriptionPurchaseActivity::class.java).setup().get()
        assertEquals(0, screen.viewBinding.planRecycler.adapter!!.itemCount)
        screen.viewBinding.restoreButton.performClick()
        idle()
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
    }

    /** J20 error path: a purchase the unavailable billing cannot acknowledge is not premium; ads stay on, restore reports nothing. */
    @Test
    fun unacknowledgedPremiumIsNotPremium() {
        billing().billingClient.onPurchasesUpdated(BillingResult(0, ""), listOf(Purchase("""{"productId": "premium", "purchaseToken": "t2", "acknowledged": false}""", "")))
        until { ShadowLog.getLogsForTag("BillingDataSource").any { "Error acknowledging" in it.msg } }
        idle()
        assertFalse(premium())
        assertTrue(ConfigManager.getInstance(app()).isEnabled())
        val screen = Robolectric.buildActivity(SubscriptionPurchaseActivity::class.java).setup().get()
        screen.viewBinding.restoreButton.performClick()
        idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** J24: a pushed message posts a notification with its title and text that opens the launcher. */
    @Test
    fun pushPostsNotificationOpeningTheLauncher() {
        val service = Robolectric.setupService(MiniFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.title" to "New maps", "gcm.n.body" to "Ten new maps")))
        val notification = shadowOf(app().getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("New maps", shadowOf(notification).contentTitle)
        assertEquals("Ten new maps", shadowOf(notification).contentText)
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
    }

    /** J24 error path: with no launcher to open, a message (without a title) still posts its notification. */
    @Test
    fun pushWithoutLauncherStillPosts() {
        shadowOf(app().packageManager).removeActivity(android.content.ComponentName(app(), SplashActivity::class.java))
        val service = Robolectric.setupService(MiniFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.body" to "Ten new maps")))
        val notification = shadowOf(app().getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Update", shadowOf(notification).contentTitle)
    }
}

/** The store's products for the billing stand-in: a products file with [sku] at [price], read when a screen tied to billing (Main) asks. */
fun price(sku: String, type: String, price: String) {
    val offer = if (type == "subs") """"subscriptionOfferDetails": [{"pricingPhases": [{"formattedPrice": "$price"}]}]"""
    else """"oneTimePurchaseOfferDetails": {"formattedPrice": "$price"}"""
    System.setProperty("mcpemods.billingproducts", java.io.File.createTempFile("products", ".json")
        .apply { deleteOnExit(); writeText("""[{"productId": "$sku", "type": "$type", $offer}]""") }.path)
}

/** No products file; the billing data source (which lives as long as the process) asks again, so no price outlives a test. */
fun noPrices() {
    System.clearProperty("mcpemods.billingproducts")
    GlobalContext.get().get<BillingRepository>().billingClient.onCreate(androidx.lifecycle.ProcessLifecycleOwner.get())
}
