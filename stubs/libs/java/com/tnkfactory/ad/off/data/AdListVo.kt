/*
 * Stand-in for the TNK offerwall SDK's ad record (AdListVo), its campaign steps and join info, and
 * the helpers the lists use to filter and order ads (installed, install complete, removed,
 * discount rate, campaign name).
 */
package com.tnkfactory.ad.off.data

import android.content.Context
import android.content.pm.PackageManager
import com.tnkfactory.ad.rwd.CampaignType

class CampaignItem(val campaignId: Long, val actionId: Int, var payYn: Boolean)

class AdJoinInfoVo(val appId: Long, val detail: Boolean)

class AdListVo(
    val appId: Long,
    val app_pkg: String,
    val title: String,
    val imgUrl: String,
    val adType: Int,
    val filterId: Int,
    val actionId: Int,
    val campaignType: Int,
    val pointAmount: Long,
    val org_pnt_amt: Long,
    val pointUnit: String,
    val prd_price: Long,
    val org_price: Long,
    val multiYn: Boolean,
    val like_yn: String,
    val actn_desc: String,
    val hideInstalled: String,
    var payYn: String,
    val campaignItems: List<CampaignItem>,
) {
    var dayLimited = false
    var onError = false
    var removed = false
    var clicked = false
}

fun AdListVo.isInstalled(context: Context): Boolean = try {
    context.packageManager.getPackageInfo(app_pkg, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** Installed, with the install step (action 0) still unpaid. */
fun AdListVo.isInstallComplete(context: Context): Boolean =
    isInstalled(context) && campaignItems.any { it.actionId == 0 && !it.payYn }

fun AdListVo.hasValidClick(context: Context): Boolean = clicked

fun AdListVo.isRemoved(): Boolean = removed

@JvmName("isInstalledOf")
fun isInstalled(item: AdListVo, context: Context) = item.isInstalled(context)

@JvmName("isInstallCompleteOf")
fun isInstallComplete(item: AdListVo, context: Context) = item.isInstallComplete(context)

@JvmName("hasValidClickOf")
fun hasValidClick(item: AdListVo, context: Context) = item.hasValidClick(context)

/** Discount in whole percent: org_price 20000, prd_price 15000 gives 25. */
fun getDcRate(item: AdListVo): Int =
    if (item.org_price > 0) ((item.org_price - item.prd_price) * 100 / item.org_price).toInt() else 0

fun getCampaignName(item: AdListVo): String = CampaignType.getName(item.campaignType)
