/*
 * Stand-in for the TNK offerwall SDK's event side (com.tnkfactory.ad.off): AdEventHandler routes a
 * tapped ad through the join and reward steps of com.tnkfactory.ad.b, AdEventListener hears the
 * outcome, TnkOffNavi shows the SDK's dialogs, and OffRepository holds the ad lists. There is no
 * offerwall server, so the lists stay empty and every request reports an error.
 */
package com.tnkfactory.ad.off

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.b.moveToDetail
import com.tnkfactory.ad.b.newsProcess
import com.tnkfactory.ad.b.payForAttend
import com.tnkfactory.ad.b.payForInstall
import com.tnkfactory.ad.off.data.AdJoinInfoVo
import com.tnkfactory.ad.off.data.AdListVo

enum class TnkDirection { TOP, MIDDLE, BOTTOM }

interface AdEventListener {
    fun onComplete(item: AdListVo, success: Boolean)
    fun onError(error: TnkError)
}

class AdEventHandler(val mActivity: FragmentActivity) {
    val navi = TnkOffNavi(mActivity)
    val lifecycleOwner: LifecycleOwner = mActivity
    private var onAdEventListener: OnAdEventListener? = null

    interface OnAdEventListener {
        fun onClick(adid: String, appName: String)
    }

    fun setOnAdEventListener(listener: OnAdEventListener) {
        onAdEventListener = listener
    }

    /** Reports the click, then asks the server how to join the ad; onResult hears the outcome. */
    fun onItemSelected(item: AdListVo, onResult: (Boolean, String) -> Unit) {
        onAdEventListener?.onClick(item.appId.toString(), item.title)
        val listener = object : AdEventListener {
            override fun onComplete(item: AdListVo, success: Boolean) = onResult(success, "")
            override fun onError(error: TnkError) = onResult(false, error.message ?: "")
        }
        TnkRequest<AdJoinInfoVo> { throw OffServerUnavailable() }
            .setOnSuccess { com.tnkfactory.ad.b.RequestActionJoinLambda(item, this, listener).invoke(it) }
            .setOnError { listener.onError(it) }
            .execute()
    }

    fun requestJoin(item: AdListVo, joinInfo: AdJoinInfoVo, listener: AdEventListener) {
        if (joinInfo.detail) moveToDetail(this, item, listener)
        else if (item.actionId == 3) newsProcess(listener, item)
        else TnkRequest<Unit> { throw OffServerUnavailable() }
            .setOnSuccess { listener.onComplete(item, true) }
            .setOnError { listener.onError(it) }
            .execute()
    }

    suspend fun sendPayForAttend(item: AdListVo, listener: AdEventListener) {
        TnkRequest<Unit> { throw OffServerUnavailable() }
            .setOnSuccess { listener.onComplete(item, true) }
            .setOnError { listener.onError(it) }
            .execute()
    }

    fun processPayForInstall(item: AdListVo, listener: AdEventListener) = payForInstall(this, item, listener)

    suspend fun processPayForAttend(item: AdListVo, listener: AdEventListener) = payForAttend(this, item, listener)

    fun processAction(item: AdListVo, joinInfo: AdJoinInfoVo, listener: AdEventListener) =
        com.tnkfactory.ad.b.processAction(this, item, joinInfo, listener)
}

class TnkOffNavi(val activity: FragmentActivity) {
    /** The SDK's detail screen needs its server; the stand-in opens nothing. */
    fun moveToDetail(activity: FragmentActivity, item: AdListVo) {}

    fun showDialog(context: Context, message: String?, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }

    /** The stand-in draws no loading indicator. */
    fun showLoading(show: Boolean) {}
}

class OffServerUnavailable : Exception("offerwall server not available")

/** One SDK request: execute runs it and hands the result or the error to the callbacks. */
class TnkRequest<T>(private val call: () -> T) {
    private var onSuccess: (T) -> Unit = {}
    private var onError: (TnkError) -> Unit = {}

    fun setOnSuccess(block: (T) -> Unit) = apply { onSuccess = block }
    fun setOnError(block: (TnkError) -> Unit) = apply { onError = block }

    fun execute() {
        val result = try {
            call()
        } catch (e: Exception) {
            onError(TnkError(-1, e.message, e))
            return
        }
        onSuccess(result)
    }
}

class RewardResult(val pay_yn: String)

class OffRepository {
    val dataChanged = MutableLiveData(false)
    val adList = ArrayList<AdListVo>()
    val newsList = ArrayList<AdListVo>()
    var rwdFilter = TnkRwdFilter()

    fun requestRewardForInstall(appId: Long, campaignId: Long): TnkRequest<RewardResult> =
        TnkRequest { throw OffServerUnavailable() }

    fun loadNewsAdData(): TnkRequest<List<AdListVo>> =
        TnkRequest<List<AdListVo>> { throw OffServerUnavailable() }
            .setOnSuccess { newsList.clear(); newsList.addAll(it) }
}
