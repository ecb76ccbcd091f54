/*
 * Stand-in for the TNK offerwall SDK's core (com.tnkfactory.ad.rwd): TnkCore holds the offer
 * repository and the service task, Utils the package helpers, Resources the SDK's messages,
 * CampaignType the campaign names, plus the banner and publisher records. There is no offerwall
 * server: service calls answer with an error and the names stay as loaded (none).
 */
package com.tnkfactory.ad.rwd

import android.content.Context
import android.content.Intent
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.OffRepository
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.framework.vo.ValueObject

object TnkCore {
    @JvmStatic
    val offRepository = OffRepository()

    @JvmStatic
    val serviceTask = ServiceTask()
}

class ServiceTask {
    fun getPlacementAdList(placementId: String): ResultState<ValueObject> =
        ResultState.Error(TnkError(-1, "offerwall server not available ($placementId)", null))
}

object Utils {
    @JvmStatic
    fun isNull(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun getLaunchIntent(context: Context, packageName: String): Intent? =
        context.packageManager.getLaunchIntentForPackage(packageName)

    /** An ad targets this user unless it is already paid or failed. */
    @JvmStatic
    fun checkTargeting(context: Context, item: AdListVo): Boolean = item.payYn != "Y" && !item.onError
}

class Resources {
    val info_check_run = "Did you run the installed app? Tap OK to open it and get your reward."
    val error_not_installed_through_market = "The app was not installed from the store."
    val error_check_run_failed = "The app could not be opened."

    companion object {
        private val resources = Resources()

        @JvmStatic
        fun getResources(): Resources = resources
    }
}

object CampaignType {
    private val names = HashMap<Int, String>()

    /** The names come from the campaign-type server, which the stand-in does not have. */
    @JvmStatic
    fun updateCampaignType(context: Context, url: String) {}

    @JvmStatic
    fun getName(type: Int): String = names[type] ?: ""
}

data class BannerItem(val imgUrl: String = "", val linkUrl: String = "")

data class PubInfo(val title: String = "", val pointUnit: String = "")
