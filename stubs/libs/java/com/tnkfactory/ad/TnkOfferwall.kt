/*
 * Stand-in for the TNK offerwall SDK (com.tnkfactory, served by no registry): the entry points the
 * app calls (TnkOfferwall, TnkAdConfig, TnkAdLayoutConfig, TnkError, TnkRwdFilter, TnkAdAnalytics
 * and the listener interfaces). There is no offerwall server here, so the offerwall screen
 * (TnkOfferwallActivity, for the user the app named) lists no ads and every ad request ends in an
 * error.
 */
package com.tnkfactory.ad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.tnkfactory.ad.basic.PlacementFeedViewLayout
import com.tnkfactory.ad.basic.PlacementViewLayout
import com.tnkfactory.ad.basic.TnkAdListItemNormal
import com.tnkfactory.ad.style.ITnkOffAdItem
import kotlin.reflect.KClass

class TnkOfferwall(val activity: Activity) {
    var userName: String? = null
        private set
    var coppa = false
        private set

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun setCOPPA(coppa: Boolean) {
        this.coppa = coppa
    }

    /** Opens the offerwall screen for the user set by setUserName. */
    fun startOfferwallActivity(activity: Activity) {
        activity.startActivity(
            Intent(activity, TnkOfferwallActivity::class.java)
                .putExtra(TnkOfferwallActivity.EXTRA_USER_NAME, userName)
                .putExtra(TnkOfferwallActivity.EXTRA_COPPA, coppa)
        )
    }
}

/** The offerwall screen; without the offerwall server it has no ads to list. */
class TnkOfferwallActivity : Activity() {
    companion object {
        const val EXTRA_USER_NAME = "com.tnkfactory.ad.userName"
        const val EXTRA_COPPA = "com.tnkfactory.ad.coppa"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "No offers available" })
        Log.d("TNK_AD", "offerwall for ${intent.getStringExtra(EXTRA_USER_NAME)}")
    }
}

object TnkAdConfig {
    var pointEffectType = 0
        private set

    private val layoutConfig = TnkAdLayoutConfig()

    @JvmStatic
    fun setPointEffectType(type: Int) {
        pointEffectType = type
    }

    @JvmStatic
    fun getLayoutConfig(): TnkAdLayoutConfig = layoutConfig

    /** Every list layout type shows its ads with the normal item view. */
    @JvmStatic
    fun getLayoutInfo(layoutType: Int): TnkAdLayoutConfig.LayoutInfo =
        TnkAdLayoutConfig.LayoutInfo(layoutType, TnkAdListItemNormal::class)
}

class TnkAdLayoutConfig {
    val placementAdConfig = TnkPlacementAdConfig()

    class TnkPlacementAdListLayout(
        val name: String,
        val viewClass: KClass<out ITnkOffAdItem>,
        val viewLayout: KClass<out PlacementViewLayout> = PlacementFeedViewLayout::class,
    )

    class LayoutInfo(val layoutType: Int, val viewClass: KClass<out ITnkOffAdItem>)
}

data class TnkError(val code: Int, val message: String?, val cause: Throwable?)

class TnkRwdFilter {
    var categorySet: List<Category>? = null

    class Category(val catId: Long, val catNm: String, val catUrl: String?, val filterList: List<com.tnkfactory.ad.rwd.data.view.Filter>?)
}

object TnkAdAnalytics {
    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
        Log.d("TNK_AD", "$name $params")
    }
}

interface PlacementEventListener {
    fun didAdDataLoaded(placementId: String, customData: String)
    fun didFailedToLoad(placementId: String)
    fun didAdItemClicked(appId: String, appName: String)
    fun didMoreLinkClicked()
}

interface AdListViewImpl {
    fun viewInit()
}

interface TnkOnBackPressListener {
    /** -1 drops the listener and consumes the press, 0 leaves it unhandled, 1 consumes it. */
    fun onBackPressed(): Int
}

interface TnkAdBackObserver {
    fun addObserver(backPressListener: TnkOnBackPressListener)
    fun removeObserver(backPressListener: TnkOnBackPressListener)
    fun tnkOnBackPressed(): Boolean
}
