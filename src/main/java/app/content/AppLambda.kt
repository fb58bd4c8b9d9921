/*
 * Packs several unrelated callbacks into one function object: the constructor stores a kind number
 * and a receiver, and each call to invoke casts the receiver and the argument to the types that
 * kind expects. Kind 0 reads unfinished downloads from a SQLite connection. Kind 1 configures a
 * Koin application, kind 2 opens the subscription purchase screen, and kind 3 reports a content
 * detail failure. Kind 4 formats a serial descriptor element and kind 5 shows or hides a loading
 * dialog. A kind paired with the wrong receiver or argument fails with a ClassCastException at its
 * first cast.
 */
package app.content

import analytics.logError
import app.base.BaseApplication
import app.content.viewmodel.ContentDetailViewModel
import app.core.coreModule
import app.data.dataModule
import app.domain.domainModule
import app.feature.featureModule
import app.state.AppState
import app.subscription.SubscriptionConfig
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.ui2.BindingDialogFragment
import app.ui2.LoadingDialog
import app.ui.base.ScreenHost
import app.ui.page.PageFragment
import app.ads.ContentEntity
import app.ads.ModTypes as ContentModConverter
import app.ads.DownloadInfo
import app.ads.FavoriteInfo
import kotlinx.serialization.descriptors.SerialDescriptor
import mini.moon.common.R
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class AppLambda : (Any?) -> Any? {
    /**
     * Chooses the branch of invoke. Any value other than 0 to 5 prints p1, giving "(this
     * Collection)" when p1 is the receiver itself, so a collection that contains itself does not
     * recurse into its own toString.
     */
    private val kind: Int
    private val thisRef: Any?

    constructor(page: PageFragment) {
        // A page is always paired with kind 2, so invoke casts it to ScreenHost and opens the
        // subscription screen.
        this.kind = 2
        this.thisRef = page
    }

    constructor(thisRef: Any?, kind: Int) {
        this.kind = kind
        this.thisRef = thisRef
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
            0 -> {
                // Runs the same query as ContentDao.observeAll: rows with a download id whose
                // status is anything but 8, mapped column by column into ContentEntity.
                val dao = thisRef as ContentDaoImpl
                val _connection = p1 as SQLiteConnection
                val _stmt = _connection.prepare("\n        SELECT * FROM content\n        WHERE download_id IS NOT NULL\n        and status <> 8\n        ")
                try {
                    // Column indexes are looked up by name once, before the loop, so a missing
                    // column throws here rather than while rows are read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfPack = getColumnIndexOrThrow(_stmt, "pack")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfFilesize = getColumnIndexOrThrow(_stmt, "filesize")
                    val _columnIndexOfSupportVersion = getColumnIndexOrThrow(_stmt, "support_version")
                    val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfPrice = getColumnIndexOrThrow(_stmt, "price")
                    val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
                    val _columnIndexOfIsPurchased = getColumnIndexOrThrow(_stmt, "is_purchased")
                    val _columnIndexOfIsInstalled = getColumnIndexOrThrow(_stmt, "is_installed")
                    val _columnIndexOfMod = getColumnIndexOrThrow(_stmt, "mod")
                    val _columnIndexOfFavoriteAt = getColumnIndexOrThrow(_stmt, "favorite_at")
                    val _columnIndexOfDownloadId = getColumnIndexOrThrow(_stmt, "download_id")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfTotalBytes = getColumnIndexOrThrow(_stmt, "total_bytes")
                    val _columnIndexOfDownloadedBytes = getColumnIndexOrThrow(_stmt, "downloaded_bytes")
                    val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloaded_at")
                    val _result = ArrayList<ContentEntity>()
                    while (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
                        val _tmpDescription = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                        // Integer columns come back as Long and are narrowed to Int, and a NULL
                        // column stays null instead of being read as 0.
                        val _tmpPack = if (_stmt.isNull(_columnIndexOfPack)) null else _stmt.getLong(_columnIndexOfPack).toInt()
                        val _tmpPosition = if (_stmt.isNull(_columnIndexOfPosition)) null else _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpFilesize = if (_stmt.isNull(_columnIndexOfFilesize)) null else _stmt.getDouble(_columnIndexOfFilesize)
                        val _tmpSupportVersion = if (_stmt.isNull(_columnIndexOfSupportVersion)) null else _stmt.getText(_columnIndexOfSupportVersion)
                        val _tmpTimestamp = if (_stmt.isNull(_columnIndexOfTimestamp)) null else _stmt.getLong(_columnIndexOfTimestamp)
                        val _tmpPrice = if (_stmt.isNull(_columnIndexOfPrice)) null else _stmt.getDouble(_columnIndexOfPrice)
                        val _tmpSizeText = if (_stmt.isNull(_columnIndexOfSize)) null else _stmt.getText(_columnIndexOfSize)
                        // The size column holds text that the DAO's converters turn into a list,
                        // and a NULL column is passed to stringToList as null.
                        val _tmpSize = dao.converters.stringToList(_tmpSizeText)
                        val _tmpIsPurchasedInt = if (_stmt.isNull(_columnIndexOfIsPurchased)) null else _stmt.getLong(_columnIndexOfIsPurchased).toInt()
                        // SQLite stores these flags as integers: 1 gives true, 0 gives false, and
                        // NULL gives null.
                        val _tmpIsPurchased = _tmpIsPurchasedInt?.let { it != 0 }
                        val _tmpIsInstalledInt = if (_stmt.isNull(_columnIndexOfIsInstalled)) null else _stmt.getLong(_columnIndexOfIsInstalled).toInt()
                        val _tmpIsInstalled = _tmpIsInstalledInt?.let { it != 0 }
                        val _tmpModText = if (_stmt.isNull(_columnIndexOfMod)) null else _stmt.getText(_columnIndexOfMod)
                        // The stored mod text is turned back into its type by modTypeOf, and only
                        // a NULL column skips the conversion.
                        val _tmpMod = if (_tmpModText == null) null else ContentModConverter.modTypeOf(_tmpModText)
                        // A set favorite_at becomes a FavoriteInfo holding that time, which is the
                        // column observeFavorites filters and sorts on.
                        val _tmpFavorite = if (!_stmt.isNull(_columnIndexOfFavoriteAt)) {
                            FavoriteInfo(_stmt.getLong(_columnIndexOfFavoriteAt))
                        } else {
                            null
                        }
                        // The download columns form one embedded object that is absent only when all of them are null
                        val _tmpDownload = if (_stmt.isNull(_columnIndexOfDownloadId) && _stmt.isNull(_columnIndexOfStatus) &&
                            _stmt.isNull(_columnIndexOfTotalBytes) && _stmt.isNull(_columnIndexOfDownloadedBytes) &&
                            _stmt.isNull(_columnIndexOfDownloadedAt)
                        ) {
                            null
                        } else {
                            DownloadInfo(
                                _stmt.getLong(_columnIndexOfDownloadId),
                                _stmt.getLong(_columnIndexOfStatus).toInt(),
                                _stmt.getLong(_columnIndexOfTotalBytes),
                                _stmt.getLong(_columnIndexOfDownloadedBytes),
                                _stmt.getLong(_columnIndexOfDownloadedAt)
                            )
                        }
                        // The constructor takes favorite and download before the purchase, install
                        // and mod values, which is not the column order.
                        _result.add(
                            ContentEntity(
                                _tmpId, _tmpName, _tmpDescription, _tmpPack, _tmpPosition, _tmpFilesize,
                                _tmpSupportVersion, _tmpTimestamp, _tmpPrice, _tmpSize, _tmpFavorite, _tmpDownload,
                                _tmpIsPurchased, _tmpIsInstalled, _tmpMod
                            )
                        )
                    }
                    // With no ORDER BY, rows keep SQLite's order, and a query that matches nothing
                    // gives an empty list.
                    _result
                } finally {
                    // The statement is closed whether the loop finishes or a read throws.
                    _stmt.close()
                }
            }

            1 -> {
                val koinApplication = p1 as KoinApplication
                val application = thisRef as BaseApplication
                koinApplication.androidContext(application)
                // The four shared modules come first, the application's own koinModules() are
                // appended after them, and all are loaded in one modules call after the Android
                // context is set.
                val modules = arrayListOf(coreModule, dataModule, featureModule, domainModule)
                modules.addAll(application.koinModules())
                koinApplication.modules(modules)
                Unit
            }

            2 -> {
                val config = p1 as SubscriptionConfig
                // The flag is set before the activity check, so it stays true even when no
                // activity is attached and nothing is launched.
                AppState.subscriptionOpened = true

                    (thisRef as ScreenHost<*>).activity2?.let { fragmentActivity ->

                        val startActivity = SubscriptionPurchaseActivity::class.java
                        val intent = Intent(fragmentActivity, startActivity)
                        intent.putExtra("key_config", config)
                        fragmentActivity.startActivity(intent)

                    }
                Unit
                }

                3 -> {

                    val cause = p1 as Throwable

                    val contentViewModel = thisRef as ContentDetailViewModel


                    val context = BaseApplication.instance!!
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val networkInfo = cm?.activeNetworkInfo
                    // Online means the connectivity service exists and its active network is
                    // connected or connecting, so a missing service or no active network counts as
                    // offline.
                    val isInternetAvailable = cm != null && networkInfo != null && networkInfo.isConnectedOrConnecting
                    // Offline failures get the common network error message, and any other failure
                    // becomes a Throwable with no message, so the cause's own text never reaches
                    // the view model.
                    val err = if (!isInternetAvailable) Throwable(context.getString(R.string.common_network_error_message)) else Throwable()

                    contentViewModel.setError(err)
                    // The original cause is logged, not the replacement error, with the current
                    // details turned into log parameters when details hold a value.
                    logError(BaseApplication.instance, "on_get_skin_bitmap_error", cause, contentViewModel.details.value?.toLogParams())
                    Unit
                }

                4 -> {
                    val descriptor = thisRef as SerialDescriptor
                    val index = p1 as Int
                    // Joins the element's name and its descriptor's serial name, so an element id
                    // of type Long gives "id: kotlin.Long".
                    descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
                }

                5 -> {
                    val show = p1 as Boolean
                    val fragment = thisRef as BindingDialogFragment<*, *>
                    // true shows the loading dialog over the fragment and false hides it.
                    if (show) LoadingDialog.show(fragment) else LoadingDialog.hide(fragment)
                    Unit
                }

                else -> if (p1 === thisRef) "(this Collection)" else p1.toString()

        }
}
